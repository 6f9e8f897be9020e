package cn.weldato.invoiceexperts.databinding.adapter.impl

import android.support.v7.widget.RecyclerView
import cn.weldato.invoiceexperts.databinding.adapter.RecyclerViewAdapter

class RecyclerViewAdapterImpl : RecyclerViewAdapter {

    /**
     * The listener runs when a scroll comes to rest with the list unable to scroll further down.
     */
    override fun setLoadMoreListener(view: RecyclerView, listener: () -> Unit) {
        view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Direction 1 means down. Checking only on IDLE fires once per settled scroll, not
                // on every scrolled frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    listener()
                }
            }
        })
    }
}
