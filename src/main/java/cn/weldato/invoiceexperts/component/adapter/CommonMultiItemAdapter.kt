/*
 * Adapts a list of multi-type items to data-bound rows and relays each item's own events back into
 * the list. The library creates every holder through createHolder as a CommonHolder, and convert
 * casts to that type and binds the item, which must be an EmptyViewProvider. For items that are
 * event buses, one subscription per row view is kept in the view's tag and in a shared composite.
 * Remove, update and expand codes change the list here; every other code goes to eventListener.
 */
package cn.weldato.invoiceexperts.component.adapter

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.annotation.DimenRes
import android.support.annotation.LayoutRes
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.ixmevan.basiclib.event.EventBus
import cn.ixmevan.basiclib.event.EventListener
import cn.ixmevan.basiclib.event.EmptyViewProvider
import cn.ixmevan.basiclib.viewmodel.BaseExpandableItem
import cn.weldato.invoiceexperts.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.jetbrains.anko.matchParent

@Suppress("UNCHECKED_CAST")
open class CommonMultiItemAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    /**
     * Receives the item events this adapter does not handle itself; while null, those events are
     * dropped.
     */
    var eventListener: EventListener? = null
    private val disposables = CompositeDisposable()

    public override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        // The cast holds because createBaseViewHolder builds every holder this adapter gets as a
        // CommonHolder.
        bindItem(holder as CommonHolder, item)
    }

    public override fun createBaseViewHolder(parent: ViewGroup?, layoutId: Int): BaseViewHolder {
        return createHolder(parent, layoutId)
    }

    /**
     * Public wrapper over the library's addItemType, which maps an item type to the layout its
     * rows inflate.
     */
    fun registerItemType(itemType: Int, layoutId: Int) {
        addItemType(itemType, layoutId)
    }

    protected open fun createHolder(parent: ViewGroup?, layoutId: Int): CommonHolder {
        return CommonHolder.create(layoutId, mContext, parent)
    }

    protected open fun bindItem(holder: CommonHolder, item: MultiItemEntity) {
        holder.bind(item as EmptyViewProvider)
        bindItemEvents(holder, item)
    }

    private fun bindItemEvents(holder: CommonHolder, item: MultiItemEntity) {
        if (item is EventBus) {
            // The tag holds the subscription from this row's last bind. Disposing it first keeps
            // at most one subscription per row, so an item rebound to the same row does not handle
            // each event twice.
            if (holder.itemView.tag is Disposable) {
                (holder.itemView.tag as Disposable).run {
                    dispose()
                    disposables.remove(this)
                }
            }
            val disposable = item.observe().subscribe {
                when (it.actionCode) {
                    REMOVE_ITEM -> {
                        // The position is looked up when the event arrives, since earlier removals
                        // may have shifted the item.
                        val position  = mData.indexOf(item)
                        Log.e("CommonMultiItemAdapter", position.toString())
                        mData.removeAt(position)
                        // Headers come before the data in adapter positions: with two headers and
                        // the item at data index 3, index 3 is removed and position 5 is notified.
                        notifyItemRemoved(position + headerLayoutCount)
                    }
                    UPDATE_ITEM -> {
                        // Adds the header count to turn the data index into an adapter position,
                        // as in the remove branch.
                        notifyItemChanged(mData.indexOf(item) + headerLayoutCount)
                    }
                    EXPAND_ITEM -> {
                        // Only expandable items toggle; for any other item this code does nothing.
                        if (item is BaseExpandableItem) {
                            // Collapses an open item and expands a closed one, both by adapter
                            // position.
                            if (item.isExpanded()) {
                                collapse(mData.indexOf(item) + headerLayoutCount)
                            } else {
                                expand(mData.indexOf(item) + headerLayoutCount)
                            }
                        }
                    }
                    else -> {
                        eventListener?.onEvent(it)
                    }
                }
            }
            // Stored on the view so that the next bind of this row can find and dispose it.
            holder.itemView.tag = disposable
            disposables.add(disposable)
        }
    }

    /**
     * 添加 HeaderItem
     */
    fun addHeaderLayout(context: Context, @LayoutRes layoutId: Int, item: EmptyViewProvider){
        // Inflated without a parent, with the app theme wrapped around the given context, then
        // bound once; no events are subscribed for headers.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme)), layoutId, null, false)
        binding.setVariable(item.variableId, item)
        addHeaderView(binding.root)
    }

    fun addFooterSpace(context: Context, @DimenRes height: Int){
        val space = View(context)
        // Fills the list's width; the height is read from the dimension resource in pixels.
        space.layoutParams = ViewGroup.LayoutParams(matchParent, context.resources.getDimensionPixelSize(height))
        addFooterView(space)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Headers and footers are dropped here, so they must be added again if the adapter is
        // attached again.
        removeAllHeaderView()
        removeAllFooterView()
        // Clearing, not disposing, keeps the composite usable, so items bound after the adapter is
        // attached again still get their event handling.
        disposables.clear()
    }

    companion object {
        private const val REMOVE_ITEM = -2
        private const val UPDATE_ITEM = -1
        private const val EXPAND_ITEM = 0
    }
}
