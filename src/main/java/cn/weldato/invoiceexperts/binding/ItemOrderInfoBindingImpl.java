/*
 * Binds an OrderItemVM to a card with five text views: version, price, order number, order time
 * and a pay result line. setViewModel sets dirty bit 0x1 and invalidateAll sets 0x2;
 * executeBindings consumes both under the object lock and rewrites every view when either is set.
 * The boolean order status picks the result text and its color, while price, number and time pass
 * through the StringWeaverAdapter from the binding component, so one must be supplied at
 * construction. No observables are registered, so changes inside the view model appear only after
 * another setViewModel or invalidateAll.
 */
package cn.weldato.invoiceexperts.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.weldato.invoiceexperts.R;
import cn.weldato.invoiceexperts.databinding.adapter.StringWeaverAdapter;

public class ItemOrderInfoBindingImpl extends ItemOrderInfoBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No ids are mapped: all six views are located through their layout tags into slots 0 to 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.support.v7.widget.CardView cardView;
    @NonNull
    private final android.widget.TextView versionText;
    @NonNull
    private final android.widget.TextView priceText;
    @NonNull
    private final android.widget.TextView orderNumberText;
    @NonNull
    private final android.widget.TextView orderTimeText;
    @NonNull
    private final android.widget.TextView payResultText;

    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemOrderInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots match the six views read by the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemOrderInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // executeBindings calls mBindingComponent.getStringWeaverAdapter() on every pass, so a
        // missing binding component is rejected here at construction.
        ensureBindingComponentIsNotNull(StringWeaverAdapter.class);
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.versionText = (android.widget.TextView) bindings[1];
        this.versionText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[2];
        this.priceText.setTag(null);
        this.orderNumberText = (android.widget.TextView) bindings[3];
        this.orderNumberText.setTag(null);
        this.orderTimeText = (android.widget.TextView) bindings[4];
        this.orderTimeText.setTag(null);
        this.payResultText = (android.widget.TextView) bindings[5];
        this.payResultText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the initial -1 with bit 0x2; mask 0x3 treats it like a new view model, so
            // the constructor's call fills every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is handled; any other id returns false and a value that is not an
        // OrderItemVM fails the cast.
        if (3 == variableId) {
            setViewModel((cn.weldato.invoiceexperts.viewmodel.invoicetype.OrderItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable cn.weldato.invoiceexperts.viewmodel.invoicetype.OrderItemVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock keeps bits set during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.weldato.invoiceexperts.viewmodel.invoicetype.OrderItemVM viewModel = this.viewModel;
        java.lang.String viewModelVersion = null;
        java.lang.String viewModelPrice = null;
        java.lang.String viewModelOrderNumber = null;
        java.lang.String viewModelOrderTime = null;
        java.lang.String payResultTextAndroidStringPromptPaySuccessPayResultTextAndroidStringPromptPayFail = null;
        boolean viewModelOrderStatusInt0x1 = false;
        int viewModelOrderStatusInt0x1Viewcoloraccent = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null view model the status stays false and the four strings stay null, so the
            // version, price, number and time are cleared and the result line shows the failure
            // text and color.
            if (viewModel != null) {
                // read viewModel.orderStatus
                viewModelOrderStatusInt0x1 = viewModel.getOrderStatus();
                // read viewModel.orderTime
                viewModelOrderTime = viewModel.getOrderTime();
                // read viewModel.version
                viewModelVersion = viewModel.getVersion();
                // read viewModel.price
                viewModelPrice = viewModel.getPrice();
                // read viewModel.orderNumber
                viewModelOrderNumber = viewModel.getOrderNumber();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelOrderStatusInt0x1) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }
            // The result text is read from the result view's own resources: true gives
            // prompt_pay_success, false gives prompt_pay_fail.
            if (viewModelOrderStatusInt0x1) {
                // read @string/prompt_pay_success
                payResultTextAndroidStringPromptPaySuccessPayResultTextAndroidStringPromptPayFail = payResultText.getResources().getString(R.string.prompt_pay_success);
            } else {
                // read @string/prompt_pay_fail
                payResultTextAndroidStringPromptPaySuccessPayResultTextAndroidStringPromptPayFail = payResultText.getResources().getString(R.string.prompt_pay_fail);
            }
            // The same status picks the result color against the result view's context: true gives
            // colorAccent, false gives colorWarning.
            if (viewModelOrderStatusInt0x1) {
                // read @color/colorAccent
                viewModelOrderStatusInt0x1Viewcoloraccent = getColorFromResource(payResultText, R.color.colorAccent);
            } else {
                // read @color/colorWarning
                viewModelOrderStatusInt0x1Viewcoloraccent = getColorFromResource(payResultText, R.color.colorWarning);
            }
        }
        // Version and result text use the plain TextView adapter; price, order number and order
        // time go through setWeaver with a null third argument, and the result view's color is
        // applied after its text.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, viewModelVersion);
            this.mBindingComponent.getStringWeaverAdapter().setWeaver(this.priceText, viewModelPrice, null);
            this.mBindingComponent.getStringWeaverAdapter().setWeaver(this.orderNumberText, viewModelOrderNumber, null);
            this.mBindingComponent.getStringWeaverAdapter().setWeaver(this.orderTimeText, viewModelOrderTime, null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payResultText, payResultTextAndroidStringPromptPaySuccessPayResultTextAndroidStringPromptPayFail);
            this.mBindingComponent.getStringWeaverAdapter().setTextColor(this.payResultText, viewModelOrderStatusInt0x1Viewcoloraccent);
        }
    }

    /**
     * There are no observable slots, so no field change ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
