/*
 * Declares a binding adapter for onRefreshListener on SwipeRefreshLayout. An implementation is
 * supplied through a DataBindingComponent and may receive a null listener.
 */
package cn.weldato.binding

import android.databinding.BindingAdapter
import android.support.v4.widget.SwipeRefreshLayout

interface SwipeRefreshBindingAdapter {
    @BindingAdapter(value = ["onRefreshListener"], requireAll = false)
    fun bindOnRefreshListener(swipeRefreshLayout: SwipeRefreshLayout,
                              onRefreshListener: (() -> Unit)?)
}
