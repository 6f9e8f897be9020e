package cn.weldato.invoiceexperts.dao.bean.rsp.data

// 发票类型接口回包数据字段dataBean
data class RspInvoiceType (
    val fplx: String?,
    val name: String?
)
