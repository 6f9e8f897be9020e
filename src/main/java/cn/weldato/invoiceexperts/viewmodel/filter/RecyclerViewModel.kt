/*
 * Bundles the settings a RecyclerView binding reads: layout manager, adapter holder, decoration,
 * refresh state, and the refresh and load-more callbacks. layoutManager is lateinit, so it must be
 * assigned before anything reads it. The padding, spacing and color values are fixed at 0.
 */
package cn.weldato.invoiceexperts.viewmodel.filter

import android.content.Context
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.support.v7.widget.RecyclerView
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

open class RecyclerViewModel(context: Context) {

    lateinit var layoutManager: RecyclerView.LayoutManager
    val topPadding: Int = 0
    val bottomPadding: Int = 0
    val leftPadding: Int = 0
    val rightPadding: Int = 0
    val spacing: Int = 0
    val bgColor: Int = 0
    val adapter = ObservableField<RecyclerView.Adapter<out RecyclerView.ViewHolder>>()

    /**
     * Defaults to a divider of size 0, which draws no visible gap until it is replaced.
     */
    var itemDecoration: RecyclerView.ItemDecoration = HorizontalDividerItemDecoration.Builder(context).size(0)
        .build()

    /**
     * 下拉刷新事件
     */
    var onRefresh = {}

    /**
     * 是否正在下拉刷新
     */
    val refreshing = ObservableBoolean(false)

    /**
     * 上拉加载更多事件
     */
    var onLoadMore = {}

    companion object {
    }
}
