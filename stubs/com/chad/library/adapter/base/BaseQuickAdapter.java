// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library, not served): a RecyclerView
// adapter over a data list with header and footer views, an empty view shown while the list is
// empty, and expanding/collapsing of expandable items.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists headers, then data items, then footers, giving each header, footer and the empty view its
 * own view type from a counter that starts at EXTRA_VIEW_TYPE_BASE; while an empty view is set and
 * the data is empty, that view is the only row, and expand and collapse insert or remove sub items
 * in mData.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    /** View types of headers, footers and the empty view: each added view gets its own, far above item types. */
    private static final int EXTRA_VIEW_TYPE_BASE = 0x40000000;

    protected Context mContext;
    protected List<T> mData;
    private final int mLayoutResId;

    private final SparseArray<View> extraViews = new SparseArray<>();
    private final List<Integer> headerTypes = new ArrayList<>();
    private final List<Integer> footerTypes = new ArrayList<>();
    private FrameLayout emptyLayout;
    private int emptyType;
    private int nextExtraType = EXTRA_VIEW_TYPE_BASE;

    public BaseQuickAdapter(@LayoutRes int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    protected int getDefItemViewType(int dataIndex) {
        return 0;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(ViewGroup parent, @LayoutRes int layoutResId) {
        return (K) new BaseViewHolder(LayoutInflater.from(mContext).inflate(layoutResId, parent, false));
    }

    /**
     * Counts one row per added header, unlike the library, which stacks all headers in one
     * LinearLayout and so returns only 0 or 1.
     */
    public int getHeaderLayoutCount() {
        return headerTypes.size();
    }

    public void addHeaderView(View header) {
        headerTypes.add(registerExtraView(header));
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        footerTypes.add(registerExtraView(footer));
        notifyDataSetChanged();
    }

    public void removeAllHeaderView() {
        unregisterExtraViews(headerTypes);
        notifyDataSetChanged();
    }

    public void removeAllFooterView() {
        unregisterExtraViews(footerTypes);
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        if (emptyLayout != null) extraViews.remove(emptyType);
        emptyLayout = new FrameLayout(emptyView.getContext());
        emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyLayout.addView(emptyView);
        emptyType = registerExtraView(emptyLayout);
        notifyDataSetChanged();
    }

    public View getEmptyView() {
        return emptyLayout;
    }

    /** Removes the item at the given index of the data list. */
    public void remove(int position) {
        mData.remove(position);
        if (isShowingEmpty()) {
            notifyDataSetChanged();
            return;
        }
        int adapterPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(adapterPosition);
        notifyItemRangeChanged(adapterPosition, mData.size() - position);
    }

    /** Shows the sub items of the expandable item at the given adapter position; returns how many. */
    @SuppressWarnings("unchecked")
    public int expand(int position) {
        int index = position - getHeaderLayoutCount();
        AbstractExpandableItem<?> item = expandableAt(index);
        if (item == null || item.isExpanded()) return 0;
        item.setExpanded(true);
        List<?> subItems = item.getSubItems();
        int count = subItems == null ? 0 : subItems.size();
        if (count > 0) {
            mData.addAll(index + 1, (List<T>) subItems);
            notifyItemRangeInserted(position + 1, count);
        }
        notifyItemChanged(position);
        return count;
    }

    /** Hides the sub items (and theirs) of the expandable item at the given adapter position; returns how many. */
    public int collapse(int position) {
        AbstractExpandableItem<?> item = expandableAt(position - getHeaderLayoutCount());
        if (item == null || !item.isExpanded()) return 0;
        int count = removeSubItems(item);
        item.setExpanded(false);
        if (count > 0) notifyItemRangeRemoved(position + 1, count);
        notifyItemChanged(position);
        return count;
    }

    private AbstractExpandableItem<?> expandableAt(int index) {
        if (index < 0 || index >= mData.size()) return null;
        T item = mData.get(index);
        return item instanceof AbstractExpandableItem ? (AbstractExpandableItem<?>) item : null;
    }

    private int removeSubItems(AbstractExpandableItem<?> parent) {
        List<?> subItems = parent.getSubItems();
        if (subItems == null) return 0;
        int count = 0;
        for (Object sub : subItems) {
            if (sub instanceof AbstractExpandableItem && ((AbstractExpandableItem<?>) sub).isExpanded()) {
                count += removeSubItems((AbstractExpandableItem<?>) sub);
                ((AbstractExpandableItem<?>) sub).setExpanded(false);
            }
            if (mData.remove(sub)) count++;
        }
        return count;
    }

    private int registerExtraView(View view) {
        int type = nextExtraType++;
        extraViews.put(type, view);
        return type;
    }

    private void unregisterExtraViews(List<Integer> types) {
        for (int type : types) extraViews.remove(type);
        types.clear();
    }

    private boolean isShowingEmpty() {
        return emptyLayout != null && mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        if (isShowingEmpty()) return 1;
        return headerTypes.size() + mData.size() + footerTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowingEmpty()) return emptyType;
        int headers = headerTypes.size();
        if (position < headers) return headerTypes.get(position);
        int index = position - headers;
        if (index < mData.size()) return getDefItemViewType(index);
        return footerTypes.get(index - mData.size());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View extra = extraViews.get(viewType);
        if (extra == null) return onCreateDefViewHolder(parent, viewType);
        ViewParent oldParent = extra.getParent();
        if (oldParent instanceof ViewGroup) ((ViewGroup) oldParent).removeView(extra);
        return (K) new BaseViewHolder(extra);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (isShowingEmpty()) return;
        int index = position - headerTypes.size();
        if (index >= 0 && index < mData.size()) convert(holder, mData.get(index));
    }
}
