/*
 * Item view model for a row with two text slots, each with a colour, size, content and optional
 * drawable. Colours and sizes default to the app's content-text resources, read from the context
 * at construction. Only the two contents and the second colour can change later. It reports a span
 * count of 3 and an item type of -1, and holds an observable selection starting at 0.
 */
package cn.weldato.invoiceexperts.viewmodel.invoicetype

import android.content.Context
import android.databinding.ObservableInt
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import cn.ixmevan.basiclib.viewmodel.BaseItemViewModel
import cn.weldato.invoiceexperts.R

class InvoiceTypeItemViewModel(
    context: Context,
    val text1Color: Int = ContextCompat.getColor(context, R.color.colorContentText),
    val text1Size: Float = context.resources.getDimension(R.dimen.contentTextSize),
    var text1Content: String = "",
    val text1Drawable: Drawable? = null,
    var text2Color: Int = ContextCompat.getColor(context, R.color.colorContentText),
    val text2Size: Float = context.resources.getDimension(R.dimen.contentTextSize),
    var text2Content: String = "",
    val text2Drawable: Drawable? = null
) : BaseItemViewModel(context) {

    override fun getSpanCount(): Int {
        return 3
    }

    override fun getItemType(): Int {
        return -1
    }

    val selection = ObservableInt(0)

    /**
     * A fixed no-op, so the bound click does nothing.
     */
    val clickAction: () -> Unit = {}

    companion object
}
