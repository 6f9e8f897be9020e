/*
 * Generic list-item view model that exposes observable text, enabled, checked and selected flags,
 * and a visibility that starts as GONE, for data binding, with item type -1 and binding variable
 * id 1.
 */
package cn.weldato.invoiceexperts.viewmodel.item

import android.content.Context
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.view.View
import cn.ixmevan.basiclib.viewmodel.BaseItemViewModel

class ItemVM(context: Context) : BaseItemViewModel(context) {
    val text = ObservableField("")
    val enabled = ObservableBoolean(false)
    val checked = ObservableBoolean(false)
    val selected = ObservableBoolean(false)
    val visibility = ObservableInt(View.GONE)

    override fun getItemType() = -1

    override fun getVariableId() = 1

    companion object
}
