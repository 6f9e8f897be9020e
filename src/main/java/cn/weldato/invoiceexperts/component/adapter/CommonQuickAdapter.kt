/*
 * Adapts a single-layout list of item view models to data-bound rows. It routes each item's events
 * either into list changes or to eventListener. Every item is bound and subscribed, with one
 * subscription per row kept in the row view's tag and in a shared composite. On detach, headers,
 * footers and subscriptions are dropped and every item still in the list is released.
 */
package cn.weldato.invoiceexperts.component.adapter

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.graphics.drawable.Drawable
import android.support.annotation.DimenRes
import android.support.annotation.LayoutRes
import android.support.v7.widget.RecyclerView
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.ixmevan.basiclib.event.EventListener
import cn.ixmevan.basiclib.event.EmptyViewProvider
import cn.ixmevan.basiclib.viewmodel.BaseItemViewModel
import cn.weldato.invoiceexperts.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.jetbrains.anko.matchParent

open class CommonQuickAdapter(layoutId: Int, data: List<BaseItemViewModel>) : BaseQuickAdapter<BaseItemViewModel, BaseViewHolder>(layoutId, data) {
    var eventListener: EventListener? = null
    private val disposables = CompositeDisposable()

    public override fun convert(holder: BaseViewHolder, item: BaseItemViewModel) {
        // The cast holds because createBaseViewHolder builds every holder as a CommonHolder.
        bindItem(holder as CommonHolder, item)
    }

    public override fun createBaseViewHolder(parent: ViewGroup?, layoutId: Int): BaseViewHolder {
        return createHolder(parent, layoutId)
    }

    protected open fun createHolder(parent: ViewGroup?, layoutId: Int): CommonHolder {
        return CommonHolder.create(layoutId, mContext, parent)
    }

    protected open fun bindItem(holder: CommonHolder, item: BaseItemViewModel) {
        holder.bind(item)
        bindItemEvents(holder, item)
    }

    private fun bindItemEvents(holder: CommonHolder, item: BaseItemViewModel) {
        // Unlike the multi-item adapter, every item here is subscribed, so a recycled row always
        // carries an earlier subscription to dispose first.
        if (holder.itemView.tag is Disposable) {
            (holder.itemView.tag as Disposable).run {
                dispose()
                disposables.remove(this)
            }
        }
        val disposable = item.observe().subscribe {
            when (it.actionCode) {
                // The index is looked up when the event arrives, and the header count is added to
                // reach the adapter position.
                UPDATE_ITEM -> notifyItemChanged(mData.indexOf(item) + headerLayoutCount)
                // Passes the data index without the header count, because the library's remove
                // takes a data position and applies the header offset itself.
                REMOVE_ITEM -> remove(mData.indexOf(item))
                else -> eventListener?.onEvent(it)
            }
        }
        holder.itemView.tag = disposable
        disposables.add(disposable)
    }

    /**
     * Adds a plain view of the given height, with the drawable as its background, to the headers
     * above the data.
     */
    fun addHeaderBackground(context: Context, @DimenRes height: Int, background: Drawable) {
        val headerBackground = View(context)
        headerBackground.background = background
        headerBackground.layoutParams = ViewGroup.LayoutParams(matchParent, context.resources.getDimensionPixelSize(height))
        addHeaderView(headerBackground)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        removeAllHeaderView()
        removeAllFooterView()
        // Clearing, not disposing, keeps the composite usable for items bound after a reattach.
        disposables.clear()
        // Runs after the subscriptions are cleared, so events emitted during release reach no
        // handler.
        mData.forEach { it.release() }
    }

    fun setEmptyLayout(context: Context, @LayoutRes layoutId: Int, item: EmptyViewProvider){
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme)), layoutId, null, false)
        binding.setVariable(item.variableId, item)
        // The library shows this view in place of the rows while the data list is empty.
        emptyView = binding.root
    }

    companion object {
        private const val REMOVE_ITEM = -2
        private const val UPDATE_ITEM = -1
    }

}
