/*
 * Request data carrying a single integer goods_id; extends ReqToken.
 */
package cn.weldato.invoiceexperts.dao.bean.req

data class ReqPay(private var goods_id: Int) :ReqToken(){

}
