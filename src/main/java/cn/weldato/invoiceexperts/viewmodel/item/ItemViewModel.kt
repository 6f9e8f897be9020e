/*
 * Holds a message, an icon and a loading flag as observable fields for a list item layout to bind
 * to.
 */
package cn.weldato.invoiceexperts.viewmodel.item

import android.content.Context
import android.databinding.ObservableField
import android.graphics.drawable.Drawable
import cn.ixmevan.basiclib.viewmodel.BaseItemViewModel

class ItemViewModel(mContext: Context) : BaseItemViewModel(mContext) {
    val message = ObservableField<String>()
    val icon = ObservableField<Drawable>()
    val loading = ObservableField<Boolean>()
}
