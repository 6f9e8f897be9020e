/*
 * Sends a telephone number and code, plus the fields inherited from ReqToken.
 */
package cn.weldato.invoiceexperts.dao.bean.req

data class ReqVerifyCode(
        private val telephone: String,
        private val code: String
) : ReqToken()
