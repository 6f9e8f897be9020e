package cn.weldato.invoiceexperts.dao.bean.req

/**
 * 找回密码
 */
data class ReqResetPassword(
        private val password: String,
        private val verify_id: String
) : ReqToken()
