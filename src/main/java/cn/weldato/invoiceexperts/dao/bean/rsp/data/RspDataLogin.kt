package cn.weldato.invoiceexperts.dao.bean.rsp.data

// 登录接口回包数据字段decodeDataBean
data class RspDataLogin (
    val open_id: String?,
    val version_func: Int?
)
