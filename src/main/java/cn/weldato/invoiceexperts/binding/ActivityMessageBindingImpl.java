/*
 * Binds the message screen's layout to a MessageActVM, passing the model's toolbar model to the
 * included toolbar binding and its list model to the included swipe-list binding. Setting the
 * model or invalidating sets bits in mDirtyFlags and requests a rebind. executeBindings then reads
 * and clears those bits, pushes values into the two included bindings and runs their pending
 * bindings. The included bindings are invalidated, checked for pending work and given the
 * lifecycle owner together with this one.
 */
package cn.weldato.invoiceexperts.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.weldato.invoiceexperts.R;
import cn.weldato.invoiceexperts.viewmodel.activity.MessageActVM;

public class ActivityMessageBindingImpl extends ActivityMessageBinding  {

    // views
    @Nullable
    private final ListBindingBase layoutRecycleSwipe;
    @Nullable
    private final PanelBaseBinding layoutToolbar;
    @NonNull
    private final AppBarLayout appBarLayout;
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full rebind; the starting -1L is overwritten by
     * the invalidateAll call at the end of the constructor.
     */
    private long mDirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four view slots: 0 root layout, 1 app bar, 2 toolbar include, 3 list include; each
        // setIncludes places an included layout inside the parent slot given first, so the list
        // sits in the root layout and the toolbar in the app bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_recycle_swipe"}, new int[]{3}, new int[]{R.layout.layout_recycle_swipe});
        sIncludes.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = null;
    }
    public ActivityMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, (ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)));
    }
    private ActivityMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings){
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        // Marks the included binding as owned by this one.
        this.layoutRecycleSwipe = (ListBindingBase) bindings[3];
        this.setContainedBinding(this.layoutRecycleSwipe);
        this.appBarLayout = (AppBarLayout)bindings[1];
        this.appBarLayout.setTag(null);
        this.layoutToolbar = (PanelBaseBinding) bindings[2];
        this.setContainedBinding(this.layoutToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x2 is set; because executeBindings tests the mask 0x3, this alone makes it
            // re-read the view model.
            mDirtyFlags = 0x2L;
        }
        layoutToolbar.invalidateAll();
        layoutRecycleSwipe.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        if (layoutRecycleSwipe.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the same id that setViewModel passes to notifyPropertyChanged; any other id returns
        // false to say it was not handled.
        if (4 == variableId) {
            setViewModel((cn.weldato.invoiceexperts.viewmodel.activity.MessageActVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.weldato.invoiceexperts.viewmodel.activity.MessageActVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // OR keeps a full-rebind bit 0x2 that may already be pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
        layoutRecycleSwipe.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change arriving during this
            // pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageActVM viewModel = this.viewModel;
        cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel vmToolbar=null;
        cn.weldato.invoiceexperts.viewmodel.filter.RecyclerViewModel vmListVM=null;
        // Example: setViewModel(null) leaves the flags at 0x1; 0x1 & 0x3 is nonzero, but with no
        // model both values stay null, so both included bindings receive null.
        if ((( dirtyFlags & 0x3L) != 0) && viewModel != null) {
            vmToolbar=viewModel.getToolbar();
            vmListVM=viewModel.getListVM();
        }
        if( (( dirtyFlags & 0x3L) != 0) ){
            this.layoutRecycleSwipe.setItems(vmListVM);
            this.layoutToolbar.setViewModel(vmToolbar);
        }
        // Runs after the included variables are set so they bind the new values in this same pass.
        executeBindingsOn(layoutToolbar);
        executeBindingsOn(layoutRecycleSwipe);
    }
}
