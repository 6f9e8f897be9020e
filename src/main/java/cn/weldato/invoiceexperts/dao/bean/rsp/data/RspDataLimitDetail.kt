/*
 * Quota detail response: nullable list of monthly quota entries and the user's creation time.
 */
package cn.weldato.invoiceexperts.dao.bean.rsp.data

// 额度详情接口回包字段dataBean
data class RspDataLimitDetail (
    val months: List<Log>?,
    val user: User?
){
    /**
     * One monthly quota entry; count is kept as a String, not a number.
     */
    data class Log(
        val start_time: String?,
        val is_expire: Int?,
        val name: String?,
        val quota_expire: String?,
        val count: String?
    )

    data class User(
        val create_time: String?
    )
}
