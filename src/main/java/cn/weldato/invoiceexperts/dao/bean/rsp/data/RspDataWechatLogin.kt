package cn.weldato.invoiceexperts.dao.bean.rsp.data

// 微信登录接口回包数据字段decodeDataBean
data class RspDataWechatLogin (
    val open_id: String?,
    val is_bind: Int?,
    val telephone: String?,
    val version_func: Int?
)
