/*
 * Concrete binding for the limit detail layout. The constructor takes the root LinearLayout, the
 * AppBarLayout and two included child bindings from the array that mapBindings fills, then calls
 * invalidateAll. setViewModel and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots those bits, reads the toolbar and list models from the view
 * model and hands them to the child bindings. It then runs the children's own pending bindings.
 * This binding registers no observers, so its own values refresh only after setViewModel or
 * invalidateAll.
 */
package cn.weldato.invoiceexperts.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.weldato.invoiceexperts.R;
import cn.weldato.invoiceexperts.viewmodel.activity.LimitDetailActVM;
import cn.weldato.invoiceexperts.viewmodel.filter.RecyclerViewModel;
import cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel;

public class LimitDetailBindingImpl extends LimitDetailBindingBase {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 is the root, 1 the app bar, 2 the toolbar include and 3 the list include.
        // The count must match the 4 passed to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        // layout_toolbar is included inside view 1, the AppBarLayout, and its binding is stored in
        // slot 2.
        sIncludes.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
        // layout_recycle_swipe is included directly in root view 0, and its binding is stored in
        // slot 3.
        sIncludes.setIncludes(0, new String[]{"layout_recycle_swipe"}, new int[]{3}, new int[]{R.layout.layout_recycle_swipe});
        // No id-only views need fields here, so there is no id table.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final ListBindingBase mboundView3;
    @NonNull
    private final android.support.design.widget.AppBarLayout mboundView1;
    @Nullable
    private final PanelBaseBinding mboundView2;

    // runtime flag
    private long mDirtyFlags = -1L;

    public LimitDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LimitDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This binding has zero observable fields, which is why onFieldChange never has a change
        // to handle.
        super(bindingComponent, root, 0
        );
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        mboundView3 = (ListBindingBase) bindings[3];
        // Links the included binding to this one, so rebind requests from the child are routed
        // through this binding.
        setContainedBinding(this.mboundView3);
        mboundView1 = (android.support.design.widget.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        mboundView2 = (PanelBaseBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        // Schedules the first bind. On that pass mDirtyFlags is 0x2, so the children receive
        // values (null ones) even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only the full-refresh bit; that bit still falls
            // inside the 0x3 mask that executeBindings checks.
            mDirtyFlags = 0x2L;
        }
        // The included bindings are invalidated too; otherwise a full refresh would leave their
        // own views stale.
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts, because executeBindings runs theirs as
        // part of this pass.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
        // Variable id 4 is the only id accepted. Any other id returns false, so the caller can
        // tell the variable was not consumed.
        case 4:
            setViewModel((LimitDetailActVM) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LimitDetailActVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // The OR keeps any full-refresh bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners that property id 4 changed; this is the same id that setVariable
        // routes to this method.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so a setViewModel arriving mid-pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.weldato.invoiceexperts.viewmodel.activity.LimitDetailActVM viewModel = this.viewModel;
        RecyclerViewModel viewModelNDataList = null;
        TitleBarViewModel viewModelNtitle = null;

        // Mask 0x3 covers both bits, so either a new view model or a full refresh rereads both
        // child models. With a null view model, both stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getTitleBarViewModel()
                    viewModelNtitle = viewModel.getToolbarViewModel();
                    // read viewModel.getRecyclerViewModel()
                    viewModelNDataList = viewModel.getListViewModel();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // When the view model is null, the children receive null, which replaces whatever they
            // were given before.
            this.mboundView3.setItems(viewModelNDataList);
            this.mboundView2.setViewModel(viewModelNtitle);
        }
        // Runs the children's pending bindings after their inputs are set, so they render the
        // values just passed in.
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered (localFieldCount is 0), so there is never a change to absorb.
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
