/*
 * Describes a styled text row with item type 1, unlike the -1 of its siblings, and four text slots
 * (label, value, extra, hint), each with its own color and size.
 */
package cn.weldato.invoiceexperts.viewmodel.invoicetype

import android.content.Context
import android.support.v4.content.ContextCompat
import cn.ixmevan.basiclib.viewmodel.BaseItemViewModel
import cn.weldato.invoiceexperts.R

class StyledTextItemVM(context: Context) : BaseItemViewModel(context) {

    override fun getItemType(): Int {
        return 1
    }

    override fun getSpanCount(): Int {
        return 3
    }

    var labelText = ""
    var valueText = ""
    var extraText = ""
    var hintText = ""
    var maxLines = 0
    /**
     * All four colors resolve to the same content color and are fixed at construction; only the
     * sizes can be changed afterwards.
     */
    val labelColor = ContextCompat.getColor(context, R.color.colorContentText)
    val valueColor = ContextCompat.getColor(context, R.color.colorContentText)
    val extraColor = ContextCompat.getColor(context, R.color.colorContentText)
    val hintColor = ContextCompat.getColor(context, R.color.colorContentText)
    /**
     * getDimension returns pixels already scaled for screen density, as a float.
     */
    var labelSize = context.resources.getDimension(R.dimen.contentTextSize)
    var valueSize = context.resources.getDimension(R.dimen.contentTextSize)
    var extraSize = context.resources.getDimension(R.dimen.contentTextSize)
    var hintSize = context.resources.getDimension(R.dimen.contentTextSize)

    companion object

}
