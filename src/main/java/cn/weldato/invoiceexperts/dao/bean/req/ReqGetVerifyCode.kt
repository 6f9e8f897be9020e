/*
 * Request data holding only a telephone string; extends ReqToken.
 */
package cn.weldato.invoiceexperts.dao.bean.req

data class ReqGetVerifyCode(private var telephone : String) : ReqToken(){

}
