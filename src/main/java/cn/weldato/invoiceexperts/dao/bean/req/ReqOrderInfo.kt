/*
 * Paged request data: the caller gives page_num, and page_size defaults to 10; extends ReqToken.
 */
package cn.weldato.invoiceexperts.dao.bean.req

data class ReqOrderInfo(private var page_num: Int,private var page_size : Int = 10) :ReqToken(){

}
