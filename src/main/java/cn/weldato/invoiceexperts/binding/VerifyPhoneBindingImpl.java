/*
 * Binds the phone verification screen to a VerifyPhoneVM in both directions. Phone and code text
 * flow from the model's SafeDataString values into two edit fields, and text watchers installed on
 * the first pass push user edits back through setValue. A resend text view shows the model's code
 * button text, and two click callbacks route the submit button and the resend view to
 * verifyAndProceed and requestVerifyCode. An included toolbar layout is a child binding that
 * receives the title bar model and follows this binding's invalidation, lifecycle owner and
 * pending state.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.ixmevan.basiclib.livedata.SafeDataString;
import cn.weldato.invoiceexperts.generated.callback.ClickHandler;
import cn.weldato.invoiceexperts.viewmodel.activity.VerifyPhoneVM;
import cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel;

public class VerifyPhoneBindingImpl extends VerifyPhoneBinding implements ClickHandler.Listener {
 
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all; slot 1, the app bar, contains layout_toolbar, whose binding lands in
        // slot 6.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {6},
            new int[] {cn.weldato.invoiceexperts.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The label and verify code text views are reached only by id, through slots 7 and 8.
        sViewsWithIds.put(cn.weldato.invoiceexperts.R.id.tv_label, 7);
        sViewsWithIds.put(cn.weldato.invoiceexperts.R.id.tv_verify_code, 8);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.support.design.widget.AppBarLayout mboundView1;
    @Nullable
    private final PanelBaseBinding mboundView6;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.support.v7.widget.AppCompatButton mboundView5;
    // writes the text of phoneEdit back into viewModel.getPhone()
    private android.databinding.InverseBindingListener phoneChangeListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the phoneEdit text changes. It pushes the text into the view model. If the
            // model or its field is missing, the edit is dropped.
            java.lang.String phoneEditText = TextViewBindingAdapter.getTextString(phoneEdit);
            VerifyPhoneVM viewModel = mViewModel;
            if (viewModel != null) {
                SafeDataString viewModelPhone = viewModel.getPhone();
                if (viewModelPhone != null) {
                    viewModelPhone.setValue(phoneEditText);
                }
            }
        }
    };
    // writes the text of mboundView2 back into viewModel.getCode()
    private android.databinding.InverseBindingListener codeChangeListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Works like the phone listener for the code field: the current text goes to
            // getVerifyCode, and nothing is written when the model or that value is null.
            java.lang.String etCodeText = TextViewBindingAdapter.getTextString(mboundView2);
            VerifyPhoneVM viewModel = mViewModel;
            if (viewModel != null) {
                SafeDataString viewModelCode = viewModel.getVerifyCode();
                if (viewModelCode != null) {
                    viewModelCode.setValue(etCodeText);
                }
            }
        }
    };
    public VerifyPhoneBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private VerifyPhoneBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Three local slots hold the LiveData registrations for countdown text, code and phone.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.phoneEdit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.design.widget.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (PanelBaseBinding) bindings[6];
        // Marks the toolbar binding as owned by this one, so it is rebound from here through
        // executeBindingsOn.
        setContainedBinding(this.mboundView6);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.support.v7.widget.AppCompatButton) bindings[5];
        this.mboundView5.setTag(null);
        this.tvResend.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        // Must follow the field assignments above, since invalidateAll reaches into mboundView6.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated too, so a full refresh also redraws the toolbar.
        mboundView6.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the toolbar counts as pending here, as the child is only executed
        // from this binding.
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted; other ids return false.
        if (4 == variableId) {
            setViewModel((cn.weldato.invoiceexperts.viewmodel.activity.VerifyPhoneVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setViewModel(@Nullable cn.weldato.invoiceexperts.viewmodel.activity.VerifyPhoneVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is inside every mask in executeBindings, so a new model re-reads all three
            // texts, moves the LiveData registrations and passes a fresh title bar model down.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so the toolbar's own LiveData observers follow the same
        // lifecycle as this screen.
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 sets bit 0x1, 1 sets 0x2 and 2 sets 0x4; those bits select the countdown,
        // code and phone blocks in executeBindings through the masks 0x19, 0x1a and 0x1c.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMPhone((SafeDataString) object, fieldId);
            case 1 :
                return onChangeViewModelMCode((SafeDataString) object, fieldId);
            case 2 :
                return onChangeViewModelMCountdownText((SafeDataString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMPhone(SafeDataString ViewModelMPhone, int fieldId) {
        // Field id 0 is the whole-value notice a LiveData change arrives as; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMCode(SafeDataString ViewModelMCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMCountdownText(SafeDataString ViewModelMCountdownText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Copying and clearing under the lock means edits that arrive mid-pass schedule
            // another pass rather than being lost.
            mDirtyFlags = 0;
        }
        VerifyPhoneVM viewModel = mViewModel;
        java.lang.String countdownText = null;
        java.lang.String codeText = null;
        TitleBarViewModel toolbarViewModel = null;
        java.lang.String phoneText = null;
        if ((dirtyFlags & 0x1fL) != 0) {
            // Mask 0x19 covers initial binding, model swap and a countdown change; for example a
            // change on local id 0 leaves flags 0x1, which matches 0x19 but neither 0x1a nor 0x1c,
            // so only the resend text is rewritten.
            if ((dirtyFlags & 0x19L) != 0) {
                SafeDataString viewModelCountdownText = null;
                if (viewModel != null) {
                    viewModelCountdownText = viewModel.getCodeButtonText();
                }
                // LiveData is watched only while a lifecycle owner is set; passing null when there
                // is no model removes the earlier observer.
                updateLiveDataRegistration(0, viewModelCountdownText);
                if (viewModelCountdownText != null) {
                    countdownText = viewModelCountdownText.getStringValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                SafeDataString viewModelCode = null;
                if (viewModel != null) {
                    viewModelCode = viewModel.getVerifyCode();
                }
                updateLiveDataRegistration(1, viewModelCode);
                if (viewModelCode != null) {
                    codeText = viewModelCode.getStringValue();
                }
            }
            // The title bar model is read only on initial binding or model swap (0x18), since no
            // registration tracks it.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                toolbarViewModel = viewModel.getTitleBar();
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                SafeDataString viewModelPhone = null;
                if (viewModel != null) {
                    viewModelPhone = viewModel.getPhone();
                }
                updateLiveDataRegistration(2, viewModelPhone);
                if (viewModelPhone != null) {
                    phoneText = viewModelPhone.getStringValue();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // setText leaves the view untouched when the text already matches, so the watcher
            // writing the same value back does not start a loop.
            TextViewBindingAdapter.setText(this.phoneEdit, phoneText);
        }
        // Watchers and click listeners are attached only on the initial pass, bit 0x10; later
        // passes keep them.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, phoneChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, codeChangeListener);
            this.mboundView5.setOnClickListener(mCallback2);
            this.tvResend.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null model gives the toolbar a null title bar model.
            this.mboundView6.setViewModel(toolbarViewModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, codeText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.tvResend, countdownText);
        }
        // Runs the toolbar's own pending bindings after its view model has been set above.
        executeBindingsOn(mboundView6);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        cn.weldato.invoiceexperts.viewmodel.activity.VerifyPhoneVM viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
    
        switch(sourceId) {
            case 2: {
                // Clicks are ignored while no model is set.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.verifyAndProceed();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.requestVerifyCode();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getCountdownText()
        flag 1 (0x2L): viewModel.getCode()
        flag 2 (0x4L): viewModel.getPhone()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): initial binding
      flag mapping end*/
}
