/*
 * Paged order-list response: a page number and that page's order records.
 */
package cn.weldato.invoiceexperts.dao.bean.rsp.data

import java.io.Serializable

// 订单信息接口回包字段dataBean
data class RspOrderInfo (
    val page: Int?,
    val result: List<Result>?
){
    /**
     * Only this nested record implements Serializable, not the outer response.
     */
    data class Result(
        val create_time: String?,
        val good_id: String?,
        val id: String?,
        val order_number: String?,
        val pay_success: Int?,
        val price: String?
    ):Serializable
}
