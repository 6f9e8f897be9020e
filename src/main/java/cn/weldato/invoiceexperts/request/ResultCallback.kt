/*
 * Receives the outcome of InvoiceRequester.request: success, or failure with a message.
 */
package cn.weldato.invoiceexperts.request

interface ResultCallback {
    fun onSuccess()

    fun onError(msg: String)
}
