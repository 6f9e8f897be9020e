/*
 * Binds the company card layout to a CompanyCardActVM: the view model's title bar state goes to an
 * included toolbar, and six included edit-text bindings each receive an InputFieldViewModel. A
 * dirty-flag word records whether the view model was replaced or everything was invalidated, and
 * executeBindings hands out child view models only in those cases, then runs every child's pending
 * bindings. Every included binding is also invalidated, given the lifecycle owner and checked for
 * pending work together with this one. The share button's click goes through onClick to
 * shareInvoiceInfo.
 */
package cn.weldato.invoiceexperts.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.weldato.invoiceexperts.R;
import cn.weldato.invoiceexperts.generated.callback.ClickHandler;
import cn.weldato.invoiceexperts.viewmodel.activity.CompanyCardActVM;

public class CompanyCardActBindingImpl extends CompanyCardActBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Built once in the constructor with id 1 and attached to the button only on a full
     * invalidation.
     */
    @Nullable
    private final android.view.View.OnClickListener mShareCallback;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.support.design.widget.AppBarLayout mboundView1;
    @Nullable
    private final PanelBaseBinding toolbarIn;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * inputFirst to inputFifth plus the base class's layoutInclude are the six edit-text includes;
     * only layoutInclude is held by the base class.
     */
    @Nullable
    private final InputFieldBindingBase inputFirst;
    @Nullable
    private final InputFieldBindingBase inputSecond;
    @Nullable
    private final InputFieldBindingBase inputThird;
    @Nullable
    private final InputFieldBindingBase inputFourth;
    @Nullable
    private final InputFieldBindingBase inputFifth;
    @NonNull
    private final android.support.v7.widget.AppCompatButton mboundView3;
    // bit flags of the bindings that still have to be executed
    private long mDirtyFlags = -1L;

    static {
        // Eleven slots: the toolbar include inside view slot 1 lands in slot 4, the six edit-text
        // includes inside the LinearLayout in slot 2 land in slots 5 to 10, and no view is found
        // by id alone, so sViewsWithIds is null.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"layout_toolbar"},
                new int[]{4},
                new int[]{R.layout.layout_toolbar});
        sIncludes.setIncludes(2, new String[]{"layout_edit_text", "layout_edit_text", "layout_edit_text", "layout_edit_text", "layout_edit_text", "layout_edit_text"},
                new int[]{5, 6, 7, 8, 9, 10},
                new int[]{R.layout.layout_edit_text, R.layout.layout_edit_text, R.layout.layout_edit_text, R.layout.layout_edit_text, R.layout.layout_edit_text, R.layout.layout_edit_text});
        sViewsWithIds = null;
    }

    public CompanyCardActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CompanyCardActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 becomes the base class's layoutInclude; the count 1 matches the single local
        // field id 0 handled in onFieldChange.
        super(bindingComponent, root, 1
                , (cn.weldato.invoiceexperts.binding.InputFieldBindingBase) bindings[6]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.design.widget.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.toolbarIn = (PanelBaseBinding) bindings[4];
        setContainedBinding(this.toolbarIn);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Each include is registered as a contained binding here, while executeBindings still runs
        // each one explicitly through executeBindingsOn.
        this.inputFirst = (InputFieldBindingBase) bindings[5];
        setContainedBinding(this.inputFirst);
        this.inputSecond = (InputFieldBindingBase) bindings[7];
        setContainedBinding(this.inputSecond);
        this.inputThird = (InputFieldBindingBase) bindings[8];
        setContainedBinding(this.inputThird);
        this.inputFourth = (InputFieldBindingBase) bindings[9];
        setContainedBinding(this.inputFourth);
        this.inputFifth = (InputFieldBindingBase) bindings[10];
        setContainedBinding(this.inputFifth);
        this.mboundView3 = (android.support.v7.widget.AppCompatButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mShareCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit; assigning it replaces the -1 start value, and both
            // masks used in executeBindings (0x6 and 0x4) include it.
            mDirtyFlags = 0x4L;
        }
        // Every included binding is invalidated as well, so all of them redraw on the next pass.
        toolbarIn.invalidateAll();
        inputFirst.invalidateAll();
        layoutInclude.invalidateAll();
        inputSecond.invalidateAll();
        inputThird.invalidateAll();
        inputFourth.invalidateAll();
        inputFifth.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in this binding or in any of the seven included bindings counts, checked in
        // the same order as they are invalidated.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarIn.hasPendingBindings()) {
            return true;
        }
        if (inputFirst.hasPendingBindings()) {
            return true;
        }
        if (layoutInclude.hasPendingBindings()) {
            return true;
        }
        if (inputSecond.hasPendingBindings()) {
            return true;
        }
        if (inputThird.hasPendingBindings()) {
            return true;
        }
        if (inputFourth.hasPendingBindings()) {
            return true;
        }
        if (inputFifth.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the viewModel variable id, the same one setViewModel passes to
        // notifyPropertyChanged; any other id returns false.
        if (4 == variableId) {
            setViewModel((cn.weldato.invoiceexperts.viewmodel.activity.CompanyCardActVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CompanyCardActVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x2 marks a new view model; it falls inside the 0x6 mask, so the next pass re-reads
            // every field view model, but not inside 0x4, so the click listener is not attached
            // again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarIn.setLifecycleOwner(lifecycleOwner);
        inputFirst.setLifecycleOwner(lifecycleOwner);
        layoutInclude.setLifecycleOwner(lifecycleOwner);
        inputSecond.setLifecycleOwner(lifecycleOwner);
        inputThird.setLifecycleOwner(lifecycleOwner);
        inputFourth.setLifecycleOwner(lifecycleOwner);
        inputFifth.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutInclude((cn.weldato.invoiceexperts.binding.InputFieldBindingBase) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutInclude(cn.weldato.invoiceexperts.binding.InputFieldBindingBase layoutInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 is in neither the 0x6 nor the 0x4 mask, so on its own it only reaches
                // the executeBindingsOn calls; for example flags 0x1 pass the 0x7 check but skip
                // every setViewModel and listener step.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets changes that arrive during this pass schedule
        // another one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.weldato.invoiceexperts.viewmodel.filter.InputFieldViewModel viewModelEmail = null;
        cn.weldato.invoiceexperts.viewmodel.filter.InputFieldViewModel viewModelPhone = null;
        cn.weldato.invoiceexperts.viewmodel.filter.InputFieldViewModel viewModelCompanyName = null;
        cn.weldato.invoiceexperts.viewmodel.filter.InputFieldViewModel viewModelTaxer = null;
        cn.weldato.invoiceexperts.viewmodel.filter.InputFieldViewModel viewModelAddress = null;
        cn.weldato.invoiceexperts.viewmodel.activity.CompanyCardActVM viewModel = this.viewModel;
        cn.weldato.invoiceexperts.viewmodel.filter.InputFieldViewModel viewModelSpec = null;
        cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel viewModelToolbar = null;
        cn.weldato.invoiceexperts.viewmodel.filter.InputFieldViewModel viewModelBank = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                    // With a null view model every local stays null, and the children are given
                    // null view models below.
                    if (viewModel != null) {
                        // read viewModel.taxerField
                        viewModelTaxer = viewModel.getTaxNumberField();
                        // read viewModel.addressField
                        viewModelAddress = viewModel.getAddressField();
                        // read viewModel.emailField
                        viewModelEmail = viewModel.getAccountField();
                        // read viewModel.companyNameField
                        viewModelCompanyName = viewModel.getCompanyNameField();
                        // read viewModel.bankField
                        viewModelBank = viewModel.getBankField();
                        // read viewModel.toolbarState
                        viewModelToolbar = viewModel.getToolbarState();
                        // read viewModel.specField
                        viewModelSpec = viewModel.getTaxNumberField();
                        // read viewModel.phoneField
                        viewModelPhone = viewModel.getPhoneField();
                    }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Slot mapping as written: inputFirst shows the company name field, layoutInclude the
            // tax-number field, inputSecond the bank field, inputThird the account field,
            // inputFourth the address field and inputFifth the phone field.
            this.inputFirst.setViewModel(viewModelCompanyName);
            this.layoutInclude.setViewModel(viewModelSpec);
            this.inputSecond.setViewModel(viewModelBank);
            this.inputThird.setViewModel(viewModelEmail);
            this.inputFourth.setViewModel(viewModelAddress);
            this.inputFifth.setViewModel(viewModelPhone);
            this.toolbarIn.setViewModel(viewModelToolbar);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView3.setOnClickListener(mShareCallback);
        }
        // Children run after they receive their view models, so each draws with the value just
        // set.
        executeBindingsOn(toolbarIn);
        executeBindingsOn(inputFirst);
        executeBindingsOn(layoutInclude);
        executeBindingsOn(inputSecond);
        executeBindingsOn(inputThird);
        executeBindingsOn(inputFourth);
        executeBindingsOn(inputFifth);
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.weldato.invoiceexperts.viewmodel.activity.CompanyCardActVM viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A share click with no view model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.shareInvoiceInfo();
        }
    }
}
