/*
 * Serializable query holding billing and verification date ranges, optional invoice types and a
 * mutable toggle.
 */
package cn.weldato.invoiceexperts.model

import cn.weldato.invoiceexperts.ui.helpers.DateUtils
import java.io.Serializable
import java.util.Calendar

/**
 * Each default is computed at construction: start dates are one year back from now and end dates
 * are now, all formatted by DateUtils.
 */
class InvoiceQuery(val billingStartDate: String = DateUtils
        .formatDate(Calendar.getInstance().apply { this.add(Calendar.YEAR, -1) }),
                   val billingEndDate: String = DateUtils
                           .formatDate(Calendar.getInstance()),

                   val verifyStartDate: String = DateUtils
                           .formatDate(Calendar.getInstance().apply { this.add(Calendar.YEAR, -1) }),
                   val verifyEndDate: String = DateUtils
                           .formatDate(Calendar.getInstance()),

                   val invoiceTypes: List<String>? = null,

                   var toggle: Boolean = false) : Serializable {

    companion object
}
