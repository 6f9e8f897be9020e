/*
 * Connects a SwipeRefreshLayout's refresh gesture to a nullable callback from data binding.
 */
package cn.weldato.invoiceexperts.databinding.adapter.impl

import android.support.v4.widget.SwipeRefreshLayout
import cn.weldato.binding.SwipeRefreshBindingAdapter

class SwipeRefreshAdapterImpl : SwipeRefreshBindingAdapter {

    override fun bindOnRefreshListener(swipeRefreshLayout: SwipeRefreshLayout,
                                       onRefreshListener: (() -> Unit)?) {
        // A null callback still installs a listener, one that does nothing when the user pulls to
        // refresh.
        swipeRefreshLayout.setOnRefreshListener { onRefreshListener?.invoke() }
    }
}
