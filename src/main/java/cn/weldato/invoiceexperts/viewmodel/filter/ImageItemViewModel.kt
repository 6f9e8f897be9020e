/*
 * Item view model that exposes a drawable resource id as an observable int for binding, and
 * reports a span count of 2 through the base item contract.
 */
package cn.weldato.invoiceexperts.viewmodel.filter

import android.content.Context
import android.databinding.ObservableInt
import android.support.annotation.DrawableRes
import cn.ixmevan.basiclib.event.EmptyViewProvider
import cn.ixmevan.basiclib.viewmodel.BaseItemViewModel

class ImageItemViewModel constructor(
        context: Context,
        @DrawableRes
        srcRes: Int
) : BaseItemViewModel(context), EmptyViewProvider {

    override fun getSpanCount(): Int {
        return 2
    }

    val srcRes: ObservableInt = ObservableInt(srcRes)

    companion object
}
