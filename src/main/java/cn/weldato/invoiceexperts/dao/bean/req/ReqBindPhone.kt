/*
 * Request data holding a telephone, a code and a nullable password; extends ReqToken.
 */
package cn.weldato.invoiceexperts.dao.bean.req

data class ReqBindPhone(private var telephone : String ,
                private var code: String ,
                private var password: String?) : ReqToken(){

}
