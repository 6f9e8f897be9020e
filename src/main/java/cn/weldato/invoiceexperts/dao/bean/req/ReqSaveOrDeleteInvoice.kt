/*
 * Carries an invoice id and a save flag, plus the fields inherited from ReqToken.
 */
package cn.weldato.invoiceexperts.dao.bean.req

data class ReqSaveOrDeleteInvoice(
        private val invoice_id: Int,
        private val is_save: Int
) : ReqToken() {
    companion object
}
