/*
 * Pairs a name and id with an observable checked flag for data binding.
 */
package cn.weldato.invoiceexperts.viewmodel.filter

import android.databinding.ObservableBoolean

class CheckableItem(val name: String, val id: Int, checked: Boolean = false) {
    val checked = ObservableBoolean(checked)
}
