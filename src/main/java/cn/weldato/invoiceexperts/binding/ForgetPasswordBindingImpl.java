/*
 * Binds a two-field password form to a ForgetPasswordVM in both directions. executeBindings writes
 * passwordField and confirmPasswordField into firstInput and secondInput, and two inverse
 * listeners write typed text back into those fields. An included toolbar layout has its own child
 * binding, which is fed the view model's toolbar state and kept in step through invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindingsOn. Pending work is kept as bits in
 * mDirtyFlags: 0x1 and 0x2 for the two fields, 0x4 for a new view model and 0x8 for a full
 * invalidation. A click on labelView calls resetPassword.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.weldato.invoiceexperts.R;

public class ForgetPasswordBindingImpl extends ForgetPasswordBinding implements cn.weldato.invoiceexperts.generated.callback.ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots; the toolbar layout included inside the view in slot 1 is bound into slot 5
        // as a child binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
      new String[] {"layout_toolbar"},
      new int[] {5},
      new int[] { R.layout.layout_toolbar});
        // Views with ids but no expressions go to slots 6 (first label), 7 (divider) and 8 (second
        // label) and are handed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_label, 6);
        sViewsWithIds.put(R.id.v_line, 7);
        sViewsWithIds.put(R.id.tv_password_again, 8);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final AppBarLayout appBar;
    /**
     * Receives viewModel.toolbarState through its setViewModel during executeBindings.
     */
    @Nullable
    private final PanelBaseBinding toolbarBinding;
    /**
     * Slot 4; the only view given a click listener.
     */
    @NonNull
    private final TextView labelView;
    // click listener
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener firstInputListener = new InverseBindingListener() {
        // Runs when firstInput's text changes. The text is read first, then stored only if both
        // the view model and its passwordField are non-null; otherwise the edit is dropped.
        @Override
        public void onChange() {
            // writes the first input's text back into viewModel.passwordField
            final cn.weldato.invoiceexperts.viewmodel.activity.ForgetPasswordVM viewModel = ForgetPasswordBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.passwordField
            cn.ixmevan.basiclib.livedata.SafeDataString viewModelPasswordField = null;
            java.lang.String callbackArg0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(firstInput);



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPasswordField = viewModel.getPasswordField();
                viewModelJavaLangObjectNull = (viewModelPasswordField) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Changing the observed field comes back through onFieldChange as slot 0 and
                    // rewrites firstInput on the next pass.
                    viewModelPasswordField.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    private InverseBindingListener secondInputListener = new InverseBindingListener() {
        // Works like the first listener, for secondInput and confirmPasswordField, whose change
        // comes back as slot 1.
        @Override
        public void onChange() {
            // writes the second input's text back into viewModel.confirmPasswordField
            final cn.weldato.invoiceexperts.viewmodel.activity.ForgetPasswordVM viewModel = ForgetPasswordBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.confirmPasswordField
            cn.ixmevan.basiclib.livedata.SafeDataString viewModelConfirmPasswordField = null;
            java.lang.String callbackArg0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(secondInput);



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelConfirmPasswordField = viewModel.getConfirmPasswordField();
                viewModelJavaLangObjectNull = (viewModelConfirmPasswordField) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelConfirmPasswordField.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ForgetPasswordBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, matching the size of the IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ForgetPasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for passwordField and 1 for confirmPasswordField.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[7]
            );
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[1];
        this.appBar.setTag(null);
        // The include's binding, created by mapBindings for slot 5, is recorded as a child of this
        // binding.
        this.toolbarBinding = (cn.weldato.invoiceexperts.binding.PanelBaseBinding) bindings[5];
        setContainedBinding(this.toolbarBinding);
        this.labelView = (android.widget.TextView) bindings[4];
        this.labelView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new cn.weldato.invoiceexperts.generated.callback.ClickHandler(this, 1);
        // Runs last, so every field above is set before the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so its whole layout is refreshed on the next pass.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding also counts as pending here.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 4 is the viewModel variable id; other ids return false.
            if (4 == variableId) {
                setViewModel((cn.weldato.invoiceexperts.viewmodel.activity.ForgetPasswordVM) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.weldato.invoiceexperts.viewmodel.activity.ForgetPasswordVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in the 0xd, 0xe and 0xc masks, so a new view model refreshes both inputs and
            // the toolbar state. It does not re-attach the watchers or the click listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding uses the same lifecycle owner as this one.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 sets bit 0x1 and slot 1 sets 0x2, each only for a fieldId of 0.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasswordField((cn.ixmevan.basiclib.livedata.SafeDataString) object, fieldId);
            case 1 :
                return onChangeViewModelConfirmPasswordField((cn.ixmevan.basiclib.livedata.SafeDataString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPasswordField(cn.ixmevan.basiclib.livedata.SafeDataString ViewModelPasswordField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPasswordField(cn.ixmevan.basiclib.livedata.SafeDataString ViewModelConfirmPasswordField, int fieldId) {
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
        // Bits are taken and cleared under the lock, so a change during this pass sets new bits
        // and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPasswordFieldToString = null;
        cn.ixmevan.basiclib.livedata.SafeDataString viewModelPasswordField = null;
        java.lang.String viewModelConfirmPasswordFieldToString = null;
        cn.ixmevan.basiclib.livedata.SafeDataString viewModelConfirmPasswordField = null;
        cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel viewModelToolbarState = null;
        cn.weldato.invoiceexperts.viewmodel.activity.ForgetPasswordVM viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8 | 0x4 | 0x1; the start of the pass, a new view model and a passwordField
            // change all lead here.
            if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.passwordField
                            viewModelPasswordField = viewModel.getPasswordField();
                        }
                        // Points slot 0 at the current field, or clears the slot when the view
                        // model is null.
                        updateLiveDataRegistration(0, viewModelPasswordField);


                        if (viewModelPasswordField != null) {
                            // read viewModel.passwordField.getString()
                            viewModelPasswordFieldToString = viewModelPasswordField.getStringValue();
                        }
            }
            // For example, typing into secondInput sets only 0x2: 0xd & 0x2 and 0xc & 0x2 are 0,
            // so only the 0xe branches run and only secondInput's text is set.
            if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.confirmPasswordField
                            viewModelConfirmPasswordField = viewModel.getConfirmPasswordField();
                        }
                        updateLiveDataRegistration(1, viewModelConfirmPasswordField);


                        if (viewModelConfirmPasswordField != null) {
                            // read viewModel.confirmPasswordField.getString()
                            viewModelConfirmPasswordFieldToString = viewModelConfirmPasswordField.getStringValue();
                        }
            }
            // toolbarState is read without registration, so it reaches the toolbar only when the
            // view model is set or all bindings are invalidated.
            if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.toolbarState
                            viewModelToolbarState = viewModel.getToolbarState();
                        }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstInput, viewModelPasswordFieldToString);
        }
        // The watchers and the click listener are attached once, on full invalidation. The null
        // arguments add no before, on or after callbacks, so each watcher only calls its inverse
        // listener.
        if ((dirtyFlags & 0x8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstInputListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondInputListener);
            this.labelView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondInput, viewModelConfirmPasswordFieldToString);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Given to the child before executeBindingsOn, so the child applies it in this same
            // pass.
            this.toolbarBinding.setViewModel(viewModelToolbarState);
        }
        // Runs the toolbar binding's pending bindings on every pass.
        executeBindingsOn(toolbarBinding);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        cn.weldato.invoiceexperts.viewmodel.activity.ForgetPasswordVM viewModel = this.viewModel;

        // sourceId is ignored because labelView's ClickHandler, built with id 1, is the only one;
        // with no view model the click does nothing.
        if ((viewModel != null)) {
            viewModel.resetPassword();
        }
    }
}
