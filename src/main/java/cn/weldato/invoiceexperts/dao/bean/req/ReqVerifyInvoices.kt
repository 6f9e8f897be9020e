/*
 * Invoice verification request where every field may be left out; all default to null except
 * client_key, which has a preset value.
 */
package cn.weldato.invoiceexperts.dao.bean.req

data class ReqVerifyInvoices(
        private var fpdm: String? = null,
        private var fphm: String? = null,
        private var kprq: String? = null,
        private var je: String? = null,
        private var jym: String? = null,
        private var content: String? = null,
        private var client_key: String? = "YOUR_CLIENT_KEY"
) : ReqToken()
