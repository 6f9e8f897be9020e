/*
 * Declares the app:srcCompat binding for a FloatingActionButton, taking a non-null Drawable; the
 * empty companion allows companion extensions.
 */
package cn.weldato.invoiceexperts.databinding.adapter

import android.databinding.BindingAdapter
import android.graphics.drawable.Drawable
import android.support.design.widget.FloatingActionButton

interface FabSrcAdapter {

    @BindingAdapter("app:srcCompat")
    fun setSrcCompat(view: FloatingActionButton, drawable: Drawable)

    companion object

}
