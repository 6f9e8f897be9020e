/*
 * Holds a user's profile, company, counter and team fields exactly as received, and every field is
 * nullable, so each may be absent.
 */
package cn.weldato.invoiceexperts.dao.bean.rsp.data

/**
 * Four fields are private, so only code in this class can read them, yet the generated equals,
 * hashCode, toString and copy still include them.
 */
data class RspUserInfo(
        val account_bank: String?,
        val account_number: String?,
        val address: String?,
        private val client_id: String?,
        val company_name: String?,
        val company_phone: String?,
        private val create_time: String?,
        val headimgurl: String?,
        val id: Int?,
        val is_bind: Int?,
        private val subscribe: Int?,
        val post_id: Int?,
        val post_name: String?,
        val name: String?,
        val quota: Int?,
        val tax_number: String?,
        val telephone: String?,
        private val used: Int?,
        val team_data: TeamData?
)
