package cn.weldato.invoiceexperts.dao.bean.rsp.data

// 验证接口回包字段dataBean
data class RspDataVerifyId (
    val verify_id: String?
)
