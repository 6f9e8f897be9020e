package cn.weldato.invoiceexperts.dao.bean.rsp.data

// 我的消息接口回包字段dataBean
data class RspDataMessage (
    val content: String?,
    val create_time: String?
)
