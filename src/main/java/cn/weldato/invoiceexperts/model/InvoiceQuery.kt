package cn.weldato.invoiceexperts.model

import cn.weldato.invoiceexperts.ui.helpers.DateUtils
import java.io.Serializable
import java.util.Calendar

/**
 * Each range defaults to one year back from now up to now. Every default calls
 * Calendar.getInstance separately, so the values come from slightly different instants.
 */
class InvoiceQuery(val mBillingStartDate: String = DateUtils
        .formatDate(Calendar.getInstance().apply { this.add(Calendar.YEAR, -1) }),
                   val mBillingEndDate: String = DateUtils
                           .formatDate(Calendar.getInstance()),

                   val mVerifyStartDate: String = DateUtils
                           .formatDate(Calendar.getInstance().apply { this.add(Calendar.YEAR, -1) }),
                   val mVerifyEndDate: String = DateUtils
                           .formatDate(Calendar.getInstance()),

                   val mInvoiceType: List<String>? = null,

                   var mToggle: Boolean = false) : Serializable {

    companion object
}
