package cn.weldato.invoiceexperts.viewmodel.invoicetype

import android.content.Context
import android.databinding.ObservableInt
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import cn.ixmevan.basiclib.viewmodel.BaseItemViewModel
import cn.weldato.invoiceexperts.R

/**
 * Row model for one invoice type showing two text slots, each with its own color, size, content
 * and optional drawable; colors and sizes default to the shared content-text resources.
 */
class InvoiceTypeItemViewModel(
    context: Context,
    val mText1Color: Int = ContextCompat.getColor(context, R.color.colorContentText),
    val mText1Size: Float = context.resources.getDimension(R.dimen.contentTextSize),
    var mText1Content: String = "",
    val mText1Drawable: Drawable? = null,
    var mText2Color: Int = ContextCompat.getColor(context, R.color.colorContentText),
    val mText2Size: Float = context.resources.getDimension(R.dimen.contentTextSize),
    var mText2Content: String = "",
    val mText2Drawable: Drawable? = null
) : BaseItemViewModel(context) {

    /**
     * Each item takes three spans in the grid.
     */
    override fun getSpanCount(): Int {
        return 3
    }

    override fun getItemType(): Int {
        return -1
    }

    val selection = ObservableInt(0)

    val clickAction: () -> Unit = {}

    companion object
}
