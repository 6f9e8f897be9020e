/*
 * Binds the order-info screen to an OrderInfoVM, giving its toolbar model and list model to two
 * included bindings and routing taps on the action text to openMiniProgram on the model. Changes
 * set bits in mDirtyFlags and request a rebind, and executeBindings clears the bits and applies
 * only what they cover before running the included bindings. The single ClickHandler is built once
 * in the constructor and attached to the text only on a full rebind.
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
import android.widget.TextView;

import cn.weldato.invoiceexperts.R;
import cn.weldato.invoiceexperts.generated.callback.ClickHandler;
import cn.weldato.invoiceexperts.viewmodel.activity.OrderInfoVM;

public class ActivityOrderInfoBindingImpl extends ActivityOrderInfoBinding  implements ClickHandler.Listener{

    // views
    @Nullable
    private final ListBindingBase layoutRecycleSwipe;
    @Nullable
    private final PanelBaseBinding layoutToolbar;
    @NonNull
    private final AppBarLayout appBarLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView actionText;

    /**
     * 0x1 marks a new view model and 0x2 a full rebind; the constructor's invalidateAll replaces
     * the initial -1L with 0x2.
     */
    private long mDirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: root layout 0, app bar 1, action text 2, toolbar include 3 inside the app
        // bar, list include 4 inside the root layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_recycle_swipe"}, new int[]{4}, new int[]{R.layout.layout_recycle_swipe});
        sIncludes.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{3}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = null;
    }
    public ActivityOrderInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, (ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds)));
    }
    private ActivityOrderInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings){
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.layoutRecycleSwipe = (ListBindingBase) bindings[4];
        this.setContainedBinding(this.layoutRecycleSwipe);
        this.appBarLayout = (AppBarLayout)bindings[1];
        this.appBarLayout.setTag(null);
        this.layoutToolbar = (PanelBaseBinding) bindings[3];
        this.setContainedBinding(this.layoutToolbar);
        this.actionText = (TextView) bindings[2];
        this.actionText.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the listener exists when executeBindings attaches it.
        hclickCallback0 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 falls inside both the 0x3 mask for the view model values and the 0x2 mask for
            // the click listener, so everything is reapplied.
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
        // Any id other than 4 is left unset and reported with false.
        if (4 == variableId) {
            setViewModel((cn.weldato.invoiceexperts.viewmodel.activity.OrderInfoVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.weldato.invoiceexperts.viewmodel.activity.OrderInfoVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Sets only the view model bit, so the next pass refreshes the includes but leaves the
            // click listener in place.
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
        // No observed fields exist here, since the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps a concurrent setter from losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderInfoVM viewModel = this.viewModel;
        cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel vmToolbar=null;
        cn.weldato.invoiceexperts.viewmodel.filter.RecyclerViewModel vmListVM=null;
        // Example: right after construction the flags are 0x2, so the model is read if present,
        // both includes get its values, and the listener is attached; a later setViewModel gives
        // 0x1, which repeats the include step but skips the listener.
        if ((( dirtyFlags & 0x3L) != 0) && viewModel != null) {
            vmToolbar=viewModel.getToolbar();
            vmListVM=viewModel.getListVM();
        }
        if( (( dirtyFlags & 0x3L) != 0) ){
            this.layoutRecycleSwipe.setItems(vmListVM);
            this.layoutToolbar.setViewModel(vmToolbar);
        }
        // The listener does not depend on the view model, so only a full rebind reattaches it.
        if( (dirtyFlags & 0x2L) != 0){
            this.actionText.setOnClickListener(hclickCallback0);
        }
        executeBindingsOn(layoutToolbar);
        executeBindingsOn(layoutRecycleSwipe);
    }

    // Listener Stub Implementations
    private final void click0_cn_weldato_invoiceexperts_viewmodel_activity_OrderInfoVM_openMiniProgram(int avId, android.view.View avView){
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        OrderInfoVM viewModel = this.viewModel;



        // The model is read into a local once, so a setViewModel between the check and the call
        // cannot turn it null; with no model the tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.openMiniProgram();
        }
    }

        @Nullable
        private final View.OnClickListener hclickCallback0;

    /**
     * Only one ClickHandler exists, so avId is not checked.
     */
    @Override
    public final void onClick(int avId, android.view.View avView){
        click0_cn_weldato_invoiceexperts_viewmodel_activity_OrderInfoVM_openMiniProgram(avId, avView);
    }


}
