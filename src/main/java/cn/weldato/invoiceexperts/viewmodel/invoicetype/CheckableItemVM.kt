/*
 * Describes one checkable list cell with a fixed name and id; only the checked state is
 * observable, seeded from checkStatus, so bound views follow later toggles.
 */
package cn.weldato.invoiceexperts.viewmodel.invoicetype

import android.content.Context
import android.databinding.ObservableBoolean
import cn.ixmevan.basiclib.viewmodel.BaseItemViewModel

class CheckableItemVM(context: Context, val itemName: String, checkStatus: Boolean, val itemId: String) : BaseItemViewModel(context) {

    override fun getItemType(): Int {
        return -1
    }

    override fun getSpanCount(): Int {
        return 3
    }

    val checked = ObservableBoolean(checkStatus)

    companion object

}
