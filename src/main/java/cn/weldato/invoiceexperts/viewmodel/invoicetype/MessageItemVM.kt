/*
 * Carries the message text and date shown in one list row, reporting item type -1 and span count
 * 3.
 */
package cn.weldato.invoiceexperts.viewmodel.invoicetype

import android.content.Context
import cn.ixmevan.basiclib.viewmodel.BaseItemViewModel

class MessageItemVM(context: Context, val message: String, val date: String) : BaseItemViewModel(context) {

    override fun getItemType(): Int {
        return -1
    }

    override fun getSpanCount(): Int {
        return 3
    }

    private var onClick: () -> Unit = {

    }

    companion object
}
