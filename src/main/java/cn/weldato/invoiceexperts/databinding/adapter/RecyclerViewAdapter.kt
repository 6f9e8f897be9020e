/*
 * Binds a no-argument Kotlin function to a RecyclerView through the setLoadMoreListener attribute.
 */
package cn.weldato.invoiceexperts.databinding.adapter

import android.databinding.BindingAdapter
import android.support.v7.widget.RecyclerView

interface RecyclerViewAdapter {

    @BindingAdapter("setLoadMoreListener")
    fun setLoadMoreListener(view: RecyclerView, listener: () -> Unit)
}
