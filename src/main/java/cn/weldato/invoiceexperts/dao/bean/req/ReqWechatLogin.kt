/*
 * Login body of code and token, without ReqToken's stored fields.
 */
package cn.weldato.invoiceexperts.dao.bean.req

data class ReqWechatLogin(
        private val code: String,
        private val token: String,
        private val os_type: Int = 0
)
