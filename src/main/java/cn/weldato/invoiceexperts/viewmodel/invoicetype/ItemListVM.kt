/*
 * Open base list item of type 0 and span 3, holding a replaceable array of invoice-type item
 * models that starts empty and an observable selected position that starts at 0.
 */
package cn.weldato.invoiceexperts.viewmodel.invoicetype

import android.content.Context
import android.databinding.ObservableField
import cn.ixmevan.basiclib.viewmodel.BaseItemViewModel

open class ItemListVM(context: Context) : BaseItemViewModel(context) {

    override fun reset() {
        super.reset()
    }

    var items = arrayOf<InvoiceTypeItemViewModel>()

    val selectedIndex = ObservableField<Int>(0)

    override fun getItemType(): Int {
        return 0
    }

    override fun getSpanCount(): Int {
        return 3
    }

    companion object

}
