/*
 * New-message response pairing a count with a nullable list of message entries.
 */
package cn.weldato.invoiceexperts.dao.bean.rsp.data

// 新消息接口回包字段dataBean
data class RspDataNews (
    val count: Int?,
    val information: List<Information>?
){
    /**
     * One message entry; is_read is an Int flag, not a Boolean.
     */
    data class Information(
        val create_time: String?,
        val creator: String?,
        val id: Int?,
        val is_read: Int?,
        val text: String?,
        val title: String?,
        val url: String?
    )
}
