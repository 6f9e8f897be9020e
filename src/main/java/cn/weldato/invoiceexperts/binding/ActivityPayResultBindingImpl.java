/*
 * Binds the payment-result screen to a PayResultVM: the paySuccess flag picks the success or
 * failure text, the resultIcon LiveData gives the drawable drawn above that text, the toolbar
 * model goes to the included toolbar binding, and taps on the card call returnToOrderInfo. Unlike
 * the other screens it observes two LiveData values in registration slots 0 and 1, so
 * onFieldChange can mark just the part that changed. executeBindings then tests masks of
 * mDirtyFlags and recomputes only the affected views.
 */
package cn.weldato.invoiceexperts.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.weldato.invoiceexperts.R;
import cn.weldato.invoiceexperts.generated.callback.ClickHandler;
import cn.weldato.invoiceexperts.viewmodel.activity.PayResultVM;

public class ActivityPayResultBindingImpl extends ActivityPayResultBinding  implements ClickHandler.Listener{

    // views
    @Nullable
    private final PanelBaseBinding layoutToolbar;
    @NonNull
    private final AppBarLayout appBarLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView resultText;

    /**
     * Bits: 0x1 paySuccess changed, 0x2 resultIcon changed, 0x4 view model replaced, 0x8 full
     * rebind.
     */
    private long mDirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: root layout 0, app bar 1, result text 2, card 3, toolbar include 4 inside
        // the app bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{4}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = null;
    }
    public ActivityPayResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, (ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds)));
    }
    private ActivityPayResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings){
        // The 2 reserves the two observation slots used by updateLiveDataRegistration; the card
        // goes to the superclass because it is a public field there.
        super(bindingComponent, root, 2
            , (CardView) bindings[3]
        );
        this.cardView.setTag(null);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.appBarLayout = (AppBarLayout)bindings[1];
        this.appBarLayout.setTag(null);
        this.layoutToolbar = (PanelBaseBinding) bindings[4];
        this.setContainedBinding(this.layoutToolbar);
        this.resultText = (TextView) bindings[2];
        this.resultText.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so executeBindings has a listener to attach to the card.
        hclickCallback0 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Every mask in executeBindings includes 0x8, so a full rebind refreshes text, icon,
            // toolbar and the card listener.
            mDirtyFlags = 0x8L;
        }
        layoutToolbar.invalidateAll();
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 4 is ignored and reported with false.
        if (4 == variableId) {
            setViewModel((cn.weldato.invoiceexperts.viewmodel.activity.PayResultVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.weldato.invoiceexperts.viewmodel.activity.PayResultVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is inside the 0xd, 0xe and 0xc masks, so a new model recomputes text, icon and
            // toolbar but not the card listener, which only 0x8 controls.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData observation in the binding needs a lifecycle owner, and the toolbar include
        // gets the same one.
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, 0 for paySuccess and 1 for
        // resultIcon; returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPaySuccessJavaLangBo0(((cn.ixmevan.basiclib.livedata.SafeDataBoolean) object), fieldId);
            case 1 :
                return onChangeVmResultIconAndroidArchi1(((android.arch.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeVmPaySuccessJavaLangBo0(cn.ixmevan.basiclib.livedata.SafeDataBoolean VmPaySuccess, int fieldId) {
        // Only fieldId 0 marks the bit; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmResultIconAndroidArchi1(android.arch.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> VmResultIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.ixmevan.basiclib.livedata.SafeDataBoolean vmPaySuccess = null;
        cn.weldato.invoiceexperts.viewmodel.activity.PayResultVM viewModel = this.viewModel;
        java.lang.String vmPaySuccessResultText = null;
        android.arch.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> vmResultIcon = null;
        android.graphics.drawable.Drawable vmResultIconGetValue = null;
        cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel vmToolbar = null;
        boolean vmPaySuccessValue = false;
        // 0xf covers every bit, so nothing is read when no flag is set.
        if ((( dirtyFlags & 0xfL) != 0)) {
            // 0xd means paySuccess changed, the view model changed, or a full rebind.
            if ((( dirtyFlags & 0xdL) != 0)) {
                    // read vm.paySuccess
                    vmPaySuccess = null;
                    if (viewModel != null) {
                        // read vm.paySuccess
                        vmPaySuccess = viewModel.getPaySuccess();
                    }
                    // Re-registering slot 0 on each recompute keeps the observer on whatever
                    // LiveData the current model returns.
                    updateLiveDataRegistration(0, vmPaySuccess);


                    // read vm.paySuccess.booleanValue()
                    vmPaySuccessValue = ViewDataBinding.safeUnbox((vmPaySuccess != null) ? vmPaySuccess.getBooleanValue() : null);
                if((dirtyFlags & 0xdL) != 0) {
                    if(vmPaySuccessValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // safeUnbox turns a missing model, missing LiveData or null value into false, so
                // any of these shows the failure text.
                if(vmPaySuccessValue) {
                        // read vm.paySuccess ? @string/prompt_pay_success : @string/prompt_pay_fail
                        vmPaySuccessResultText = resultText.getResources().getString(R.string.prompt_pay_success);
                }
                else {
                        vmPaySuccessResultText = resultText.getResources().getString(R.string.prompt_pay_fail);
                }
            }
            // Example: a posted icon sets only 0x2; 0x2 & 0xd is 0, so the text is left alone,
            // while 0x2 & 0xe re-reads the drawable.
            if ((( dirtyFlags & 0xeL) != 0)) {
                    // read vm.resultIcon
                    vmResultIcon = null;
                    if (viewModel != null) {
                        // read vm.resultIcon
                        vmResultIcon = viewModel.getResultIcon();
                    }
                    // Slot 1 follows the current resultIcon LiveData in the same way as slot 0
                    // follows paySuccess.
                    updateLiveDataRegistration(1, vmResultIcon);


                    // read vm.resultIcon.getValue()
                    vmResultIconGetValue = (vmResultIcon != null) ? vmResultIcon.getValue() : null;
            }
            // The toolbar model is not observed, so it changes only on 0xc, a new view model or a
            // full rebind.
            if ((( dirtyFlags & 0xcL) != 0)) {
                    // read vm.toolbar
                    vmToolbar = null;
                    if (viewModel != null) {
                        // read vm.toolbar
                        vmToolbar = viewModel.getToolbar();
                    }
            }
        }
        // The card listener depends on nothing in the model, so only a full rebind sets it.
        if( (dirtyFlags & 0x8L) != 0){
            this.cardView.setOnClickListener(hclickCallback0);
        }
        if( (( dirtyFlags & 0xcL) != 0) ){
            this.layoutToolbar.setViewModel(vmToolbar);
        }
        if( (( dirtyFlags & 0xeL) != 0) ){
            // Puts the icon above the result text.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.resultText, vmResultIconGetValue);
        }
        if( (( dirtyFlags & 0xdL) != 0) ){
            android.databinding.adapters.TextViewBindingAdapter.setText(this.resultText, vmPaySuccessResultText);
        }
        // Runs after the toolbar's view model is set so it binds in this same pass.
        executeBindingsOn(layoutToolbar);
    }

    // Listener Stub Implementations
    private final void click0_cn_weldato_invoiceexperts_viewmodel_activity_PayResultVM_returnToOrderInfo(int avId, android.view.View avView){
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        PayResultVM viewModel = this.viewModel;



        // The model is copied to a local before the null check, so the check and the call see the
        // same object; with no model the tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.returnToOrderInfo();
        }
    }

        @Nullable
        private final View.OnClickListener hclickCallback0;

    /**
     * A single ClickHandler serves the card, so avId is not checked.
     */
    @Override
    public final void onClick(int avId, android.view.View avView){
        click0_cn_weldato_invoiceexperts_viewmodel_activity_PayResultVM_returnToOrderInfo(avId, avView);
    }


}
