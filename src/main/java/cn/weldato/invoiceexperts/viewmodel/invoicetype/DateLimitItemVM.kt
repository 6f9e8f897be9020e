/*
 * Holds the fixed text of one date-limit list row with item type -1 and span count 3; state falls
 * back to -1 when the caller leaves it out.
 */
package cn.weldato.invoiceexperts.viewmodel.invoicetype

import android.content.Context
import cn.ixmevan.basiclib.viewmodel.BaseItemViewModel

class DateLimitItemVM(context: Context,
                      val date: String,
                      val timeLimit: String,
                      val source: String,
                      val limit: String,
                      val state: Int = -1) : BaseItemViewModel(context) {

    override fun getItemType(): Int {
        return -1
    }

    override fun getSpanCount(): Int {
        return 3
    }

    companion object
}
