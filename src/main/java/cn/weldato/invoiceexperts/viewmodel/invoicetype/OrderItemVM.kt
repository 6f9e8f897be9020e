/*
 * Holds the fixed display fields of one order row, with the order status as a Boolean, reporting
 * item type -1 and span count 3.
 */
package cn.weldato.invoiceexperts.viewmodel.invoicetype

import android.content.Context
import cn.ixmevan.basiclib.viewmodel.BaseItemViewModel

class OrderItemVM(context: Context,
                  val version: String,
                  val price: String,
                  val orderNumber: String,
                  val orderTime: String,
                  val orderStatus: Boolean) : BaseItemViewModel(context) {

    override fun getItemType(): Int {
        return -1
    }

    override fun getSpanCount(): Int {
        return 3
    }

    companion object
}
