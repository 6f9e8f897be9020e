/*
 * Request data carrying a single integer information_id; extends ReqToken.
 */
package cn.weldato.invoiceexperts.dao.bean.req

data class ReqNewsStatus(private var information_id: Int) :ReqToken(){

}
