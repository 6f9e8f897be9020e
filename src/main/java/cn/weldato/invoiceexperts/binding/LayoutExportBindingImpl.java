/*
 * Both click listeners are built once in the constructor, with source ids 1 and 2, and are
 * attached only when a full rebind runs. onClick reads whichever AddLimitViewModel is set at click
 * time and switches on the id, so swapping the view model changes behaviour without any rebind.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.weldato.invoiceexperts.generated.callback.ClickHandler;
import cn.weldato.invoiceexperts.viewmodel.filter.AddLimitViewModel;

/**
 * Binds layout_export: the cancel text calls dismiss and the confirm text calls openAddLimit.
 * Bit 0x1 is the view model, 0x2 a full rebind.
 */
public class LayoutExportBindingImpl extends LayoutExportBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final View.OnClickListener cancelClickListener;
    @Nullable
    private final View.OnClickListener confirmClickListener;
    /**
     * Holds -1 until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public LayoutExportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 tagged views: root at 0, cancel text at 1, confirm text at 2, matching the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutExportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange never has anything to report.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cancelText.setTag(null);
        this.confirmText.setTag(null);
        setRootTag(root);
        cancelClickListener = new ClickHandler(this, 1);
        // onClick's switch tells the texts apart by these ids: 1 for cancel, 2 for confirm.
        confirmClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 4 is this layout's viewModel; false tells the caller the id is not one of
        // this layout's.
        if (4 == variableId) {
            setViewModel((AddLimitViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddLimitViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding's viewModel property about the new value; the views
        // themselves need no rebind for it.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches the listeners. For example, a dirtyFlags of 0x1 from
        // setViewModel alone skips this block, since onClick looks up the view model itself.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cancelText.setOnClickListener(cancelClickListener);
            this.confirmText.setOnClickListener(confirmClickListener);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        AddLimitViewModel viewModel = this.viewModel;
        // With no view model, both texts ignore clicks.
        if (viewModel == null) {
            return;
        }
        // Any source id other than 1 or 2 falls through without a call.
        switch (sourceId) {
            case 1: {
                viewModel.dismiss();
                break;
            }
            case 2: {
                viewModel.openAddLimit();
                break;
            }
        }
    }
}
