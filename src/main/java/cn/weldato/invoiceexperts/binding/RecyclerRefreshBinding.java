/*
 * Binds a RecyclerViewModel to three views: a FrameLayout container, a SwipeRefreshLayout and the
 * RecyclerView that ListBindingBase exposes. setItems and invalidateAll set bits in mDirtyFlags,
 * and executeBindings then reads the model. Layout manager, decoration, paddings, background color
 * and the refresh and load-more callbacks are read only when the model is set or everything is
 * invalidated. The refreshing flag and the adapter are observed in slots 0 and 1, so a change to
 * either triggers a rebind of just that view. Outside its initializer, mDirtyFlags is only touched
 * under the instance lock.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import cn.weldato.invoiceexperts.component.adapter.CommonHolder;
import cn.weldato.invoiceexperts.viewmodel.filter.RecyclerViewModel;
import cn.weldato.binding.SwipeRefreshBindingAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class RecyclerRefreshBinding extends ListBindingBase {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    
    @NonNull
    private final FrameLayout container;
    @NonNull
    private final SwipeRefreshLayout refreshLayout;
    /**
     * Bit 0x1 is the refreshing flag (slot 0), 0x2 the adapter (slot 1), 0x4 a new model and 0x8 a
     * full invalidation. The value is -1 until the constructor's invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1;
    
    public RecyclerRefreshBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 views: container, refresh layout and RecyclerView, in
        // that index order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    
    private RecyclerRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots, matching the two cases in onFieldChange.
        // bindings[2] is handed to the base, which exposes it as recyclerView.
        super(bindingComponent, root, 2
        , (RecyclerView) bindings[2]);
        // executeBindings reaches the swipe-refresh and recycler adapters through
        // mBindingComponent, so construction throws if no component was supplied.
        ensureBindingComponentIsNotNull(SwipeRefreshBindingAdapter.class);
        
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.refreshLayout = (SwipeRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 lies in all three masks that executeBindings tests (0xc, 0xd and 0xe), so every
            // view is rebound.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 matches the id that setItems passes to notifyPropertyChanged; any other id returns
        // false.
        if (5 == variableId) {
            setItems((RecyclerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    public void setItems(@Nullable RecyclerViewModel items) {
        this.items = items;
        synchronized(this) {
            // 0x4 also lies in all three masks, so a new model rebinds everything and re-registers
            // slots 0 and 1 on its observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the model's refreshing flag and slot 1 its adapter field, as registered in
        // executeBindings. Other slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeAdapter((ObservableField<RecyclerView.Adapter<CommonHolder>>) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 sets 0x1 and returns true. The rebind that follows passes only mask 0xd, so
     * only the refresh indicator is touched.
     */
    private boolean onChangeLoadingFlag(ObservableBoolean LoadingFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A fieldId of 0 sets 0x2 and returns true. In the rebind only mask 0xe matches, so only the
     * adapter is set again.
     */
    private boolean onChangeAdapter(ObservableField<RecyclerView.Adapter<CommonHolder>> Adapter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so a change made during the pass sets a fresh bit
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loadingFlagGet = false;
        int itemsTopPadding = 0;
        int itemsBottomPadding = 0;
        RecyclerView.ItemDecoration itemsListDecoration = null;
        int itemsRightPadding = 0;
        int itemsBgColor = 0;
        Function0<Unit> itemsLoadMoreListener = null;
        int itemsLeftPadding = 0;
        RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapterGet = null;
        Function0<Unit> itemsRefreshListener = null;
        RecyclerView.LayoutManager itemsLayoutManager = null;
        RecyclerViewModel items = this.items;
        ObservableField<RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> itemsAdapter = null;
        ObservableBoolean itemsLoadingFlag = null;

        // These are plain getters with no registration. Changing them on the same model shows up
        // only after setItems or invalidateAll. With a null model they stay 0 or null.
        if ((dirtyFlags & 0xcL) != 0) {

                if (items != null) {
                    itemsTopPadding = items.getTopPadding();
                    itemsRightPadding = items.getRightPadding();
                    itemsListDecoration = items.getItemDecoration();
                    itemsBgColor = items.getBgColor();
                    itemsRefreshListener = items.getOnRefresh();
                    itemsLeftPadding = items.getLeftPadding();
                    itemsLoadMoreListener = items.getOnLoadMore();
                    itemsBottomPadding = items.getBottomPadding();
                    itemsLayoutManager = items.getLayoutManager();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

                if (items != null) {
                    itemsLoadingFlag = items.getRefreshing();
                }
                // Moves slot 0 to the current flag, or off it when the model or its flag is null.
                // A null flag leaves loadingFlagGet false.
                updateRegistration(0, itemsLoadingFlag);

                if (itemsLoadingFlag != null) {
                    loadingFlagGet = itemsLoadingFlag.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (items != null) {
                    itemsAdapter = items.getAdapter();
                }
                // Same for slot 1. A null field, or a field holding null, leaves adapterGet null.
                updateRegistration(1, itemsAdapter);

                if (itemsAdapter != null) {
                    adapterGet = itemsAdapter.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // convertColorToDrawable wraps the color in a ColorDrawable. With no model the color
            // is 0, which is fully transparent.
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(itemsBgColor));
            // Null callbacks, for instance from a missing model, are passed to the adapters as
            // they are.
            mBindingComponent.getSwipeRefreshLayoutAdapter().bindOnRefreshListener(this.refreshLayout, itemsRefreshListener);
            mBindingComponent.getRecyclerViewAdapter().setLoadMoreListener(this.recyclerView, itemsLoadMoreListener);
            // Right padding is applied as both end and right, and left padding as both start and
            // left. For example, left 16 and right 8 give start and left 16, and end and right 8.
            ViewBindingAdapter.setPaddingBottom(this.recyclerView, itemsBottomPadding);
            ViewBindingAdapter.setPaddingEnd(this.recyclerView, itemsRightPadding);
            ViewBindingAdapter.setPaddingLeft(this.recyclerView, itemsLeftPadding);
            ViewBindingAdapter.setPaddingRight(this.recyclerView, itemsRightPadding);
            ViewBindingAdapter.setPaddingStart(this.recyclerView, itemsLeftPadding);
            ViewBindingAdapter.setPaddingTop(this.recyclerView, itemsTopPadding);
            // addItemDecoration appends, so the decoration is taken off before it is added again:
            // every pass under mask 0xc leaves it on the list once, and a null one is not added.
            if (itemsListDecoration != null) {
                this.recyclerView.removeItemDecoration(itemsListDecoration);
                this.recyclerView.addItemDecoration(itemsListDecoration);
            }
            // A null layout manager from a missing model is set as it is.
            this.recyclerView.setLayoutManager(itemsLayoutManager);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // Shows or hides the refresh indicator; it is false when there is no flag.
                this.refreshLayout.setRefreshing(loadingFlagGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
                // A null adapter, from a missing model or an empty field, detaches the current
                // adapter from the list.
                this.recyclerView.setAdapter(adapterGet);
        }
    }
}
