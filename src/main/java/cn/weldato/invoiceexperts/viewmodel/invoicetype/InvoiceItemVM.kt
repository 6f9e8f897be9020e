/*
 * Presents one invoice as a list row: the caller supplies every display string plus the row's
 * background color and amount heading, and a tap opens the invoice's detail screen.
 */
package cn.weldato.invoiceexperts.viewmodel.invoicetype

import android.content.Context
import cn.ixmevan.basiclib.viewmodel.BaseItemViewModel
import cn.weldato.invoiceexperts.component.activity.InvoiceDetailActivity
import cn.weldato.invoiceexperts.dao.bean.rsp.data.RspInvoices

class InvoiceItemVM(context: Context,
                    val companyName: String,
                    val keyInfoError: Boolean,
                    val invoiceType: String,
                    val billingDate: String,
                    val verifyDate: String,
                    val inputer: String,
                    val amountWithTax: String,
                    private val invoice: RspInvoices.InvocieList?,
                    val bgColor: Int,
                    val amountTitle: String) : BaseItemViewModel(context) {

    override fun getItemType(): Int {
        return -1
    }

    override fun getSpanCount(): Int {
        return 3
    }

    /**
     * Does nothing when no invoice was given; otherwise launches InvoiceDetailActivity with page
     * state 0 and the invoice object under the detail key.
     */
    val onClick: () -> Unit = {
        invoice?.let {
            startActivityWithData(InvoiceDetailActivity::class.java, "extra_page_state" to 0, "extra_invoice_detail" to it)
        }
    }

    companion object
}
