/*
 * Data holder for an account and company record whose fields all default to an empty string or
 * zero; the private ones still count in equals, hashCode and toString but cannot be read from
 * outside.
 */
package cn.weldato.invoiceexperts.dao.bean.rsp.data

data class RspDataHome(
        var account_bank: String = "",
        var account_number: String = "",
        var address: String = "",
        private var client_id: String = "",
        var company_name: String = "",
        var company_phone: String = "",
        private var create_time: String = "",
        var headimgurl: String = "",
        private var id: Int = 0,
        private var is_bind: Int = 0,
        var subscribe: Int = 0,
        var name: String = "",
        var quota: Int = 0,
        var tax_number: String = "",
        private var telephone: String = "",
        private var used: Int = 0
)
