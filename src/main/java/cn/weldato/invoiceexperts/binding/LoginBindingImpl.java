/*
 * Binds the login layout to a LoginVM in both directions. From model to view, setViewModel,
 * invalidateAll and change callbacks from four observed values (password input type, phone,
 * password and a boolean) set bits in mDirtyFlags. executeBindings then snapshots the bits and
 * pushes only the affected values into the edit texts, clear icon, checkbox and included toolbar.
 * From view to model, two text watchers and a checkbox listener write user edits back through
 * three InverseBindingListener fields. Clicks on four views go through ClickHandler ids into
 * onClick, which calls a LoginVM action only when a view model is set.
 */
package cn.weldato.invoiceexperts.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import cn.ixmevan.basiclib.livedata.SafeDataString;
import cn.weldato.invoiceexperts.R;
import cn.weldato.invoiceexperts.generated.callback.ClickHandler;
import cn.weldato.invoiceexperts.viewmodel.activity.LoginVM;
import cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel;

public class LoginBindingImpl extends LoginBindingBase implements ClickHandler.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Thirteen slots: views 0 to 8 carry binding expressions, slot 9 holds the included
        // toolbar binding and slots 10 to 12 hold id-only views.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        // The toolbar layout is included inside view 1, and its binding is stored in slot 9.
        sIncludes.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{9}, new int[]{R.layout.layout_toolbar});
        // These three views have ids but no expressions. mapBindings places them in slots 10 to 12
        // so the base class can expose them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_phone_number, 10);
        sViewsWithIds.put(R.id.v_line, 11);
        sViewsWithIds.put(R.id.ll_password, 12);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.CheckBox mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @Nullable
    private final PanelBaseBinding mboundView9;

    // listeners
    @Nullable
    private final View.OnClickListener mLoginClickListener;
    @Nullable
    private final View.OnClickListener mSubmitClickListener;
    @Nullable
    private final View.OnClickListener mClearClickListener;
    @Nullable
    private final View.OnClickListener mAgreementClickListener;

    // runtime flag
    private long mDirtyFlags = -1L;

    public LoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, matching the localFieldId cases in onFieldChange and the
        // registration indexes used in executeBindings.
        super(bindingComponent, root, 4
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.ScrollView) bindings[0]
                , (android.support.v7.widget.CardView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.view.View) bindings[11]
        );
        // Bound views have their lookup tag cleared here, while the three id-only views
        // (llPassword, llPhoneNumber, vLine) are left as they are.
        this.etPhone.setTag(null);
        this.etpassword.setTag(null);
        this.ivClear.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView9 = (PanelBaseBinding) bindings[9];
        setContainedBinding(this.mboundView9);
        this.mboundView5 = (android.widget.CheckBox) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.scrollParent.setTag(null);
        this.tvLogin.setTag(null);
        this.tvSubmit.setTag(null);
        setRootTag(root);
        // listeners
        mLoginClickListener = new ClickHandler(this, 3);
        mSubmitClickListener = new ClickHandler(this, 4);
        mClearClickListener = new ClickHandler(this, 1);
        mAgreementClickListener = new ClickHandler(this, 2);
        // Instance field initializers, including the inverse listeners declared further down, have
        // already run before this body, so the first executeBindings can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x20 alone. Every mask in executeBindings includes 0x20, so this one bit
            // recomputes every value and reattaches all listeners.
            mDirtyFlags = 0x20L;
        }
        mboundView9.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar binding also counts.
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 4 is handled; any other id returns false.
            case 4:
                setViewModel((LoginVM) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 is in every value mask except the listener-only 0x20 check. A new view
            // model therefore rereads all values and moves the observers to its fields.
            mDirtyFlags |= 0x10L;
        }
        // Property id 4, the same id that setVariable routes to this method.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given at registration in executeBindings: 0 is the input
        // type, 1 the phone, 2 the password and 3 the checkbox boolean.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelInput_Type((ObservableInt) object, fieldId);
            }
            case 1: {
                return onChangeViewModelPhone((SafeDataString) object, fieldId);
            }
            case 2: {
                return onChangeViewModelPassword((SafeDataString) object, fieldId);
            }
            case 3: {
                return onChangeViewModelAgree((ObservableBoolean) object, fieldId);
            }
        }
        // Any other slot requests no rebind.
        return false;
    }

    private boolean onChangeViewModelInput_Type(ObservableInt viewModelInput_Type, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a change of the whole value, sets the bit; any other id returns
            // false and schedules nothing.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPhone(SafeDataString viewModelPhone, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // A phone change refreshes only the phone text, through mask 0x32.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPassword(SafeDataString viewModelPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // A password change refreshes both the password text and the clear icon,
                    // through mask 0x34.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelAgree(ObservableBoolean viewModelAgree, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // This bit drives only the checkbox state, through mask 0x38.
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and resets the bits under the lock; changes that arrive during this pass set
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginVM viewModel = this.viewModel;
        int viewModelInput_TypeGet;
        String viewModelPhoneGetValue;
        String viewModelPasswordGetValue;
        int viewModelPasswordGetVisibility;
        TitleBarViewModel viewModelNtitle;
        boolean viewModelAgreeGet;

        // 0x3f is the union of the six input bits. If none is set, the else branch keeps every
        // local at its default and nothing below runs except the toolbar's own pending bindings.
        if ((dirtyFlags & 0x3fL) != 0) {
            // For example, a phone edit alone leaves dirtyFlags at 0x2. This 0x31 test fails, the
            // input type stays 0, and the later 0x31 guard also skips setInputType, so the field
            // keeps its current type.
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableInt viewModelInput_Type;
                if (viewModel != null) {
                    // read viewModel.input_Type
                    viewModelInput_Type = viewModel.getPasswordInputType();
                } else {
                    viewModelInput_Type = null;
                }
                // Moves slot 0's observer to the current ObservableInt; with a null view model, it
                // just drops the previous observation.
                updateRegistration(0, viewModelInput_Type);
                if (viewModelInput_Type != null) {
                    // read viewModel.input_Type.get()
                    viewModelInput_TypeGet = viewModelInput_Type.get();
                } else {
                    viewModelInput_TypeGet = 0;
                }
            } else {
                viewModelInput_TypeGet = 0;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                SafeDataString viewModelPhone;
                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.getPhone();
                } else {
                    viewModelPhone = null;
                }
                // LiveData slots are observed through the lifecycle owner passed to
                // setLifecycleOwner.
                updateLiveDataRegistration(1, viewModelPhone);
                if (viewModelPhone != null) {
                    // read viewModel.phone value
                    viewModelPhoneGetValue = viewModelPhone.getStringValue();
                } else {
                    viewModelPhoneGetValue = null;
                }
            } else {
                viewModelPhoneGetValue = null;
            }
            long passwordFlags = dirtyFlags & 0x34L;
            if (passwordFlags != 0) {
                SafeDataString viewModelPassword;
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                } else {
                    viewModelPassword = null;
                }
                updateLiveDataRegistration(2, viewModelPassword);
                if (viewModelPassword != null) {
                    // read viewModel.password value
                    viewModelPasswordGetValue = viewModelPassword.getStringValue();
                } else {
                    viewModelPasswordGetValue = null;
                }
                // TextUtils.isEmpty treats null and an empty string alike, so a missing view model
                // or password also yields GONE.
                boolean viewModelPasswordEmpty = TextUtils.isEmpty(viewModelPasswordGetValue);
                if (passwordFlags != 0) {
                    if (viewModelPasswordEmpty) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // the clear icon is hidden while the password is empty
                viewModelPasswordGetVisibility = viewModelPasswordEmpty ? View.GONE : View.VISIBLE;
            } else {
                viewModelPasswordGetValue = null;
                viewModelPasswordGetVisibility = 0;
            }
            // The boolean read here comes from getShowPassword and drives checkbox mboundView5.
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableBoolean viewModelAgree;
                if (viewModel != null) {
                    // read viewModel.agree
                    viewModelAgree = viewModel.getShowPassword();
                } else {
                    viewModelAgree = null;
                }
                updateRegistration(3, viewModelAgree);
                if (viewModelAgree != null) {
                    // read viewModel.agree.get()
                    viewModelAgreeGet = viewModelAgree.get();
                } else {
                    viewModelAgreeGet = false;
                }
            } else {
                viewModelAgreeGet = false;
            }
            // The toolbar model is reread only on a new view model or a full refresh; it is not
            // registered as an observed field.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                // read viewModel.getTitleBarViewModel()
                viewModelNtitle = viewModel.getToolbarModel();
            } else {
                viewModelNtitle = null;
            }
        } else {
            viewModelNtitle = null;
            viewModelPhoneGetValue = null;
            viewModelPasswordGetValue = null;
            viewModelInput_TypeGet = 0;
            viewModelPasswordGetVisibility = 0;
            viewModelAgreeGet = false;
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0 && getBuildSdkInt() >= 3) {
            this.etpassword.setInputType(viewModelInput_TypeGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text already matches, so the
            // echo of the user's own typing does not rewrite the field.
            TextViewBindingAdapter.setText(this.etPhone, viewModelPhoneGetValue);
        }
        // The listeners never change, so they are attached only on a full refresh. The watchers
        // carry the inverse listeners that push typed text back into the view model.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, phoneViewModelPhoneAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etpassword, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, passwordViewModelPasswordAttrChanged);
            this.ivClear.setOnClickListener(mClearClickListener);
            // Checkbox toggles go to agreeButtonAndroida, which writes the new state into
            // getShowPassword.
            CompoundButtonBindingAdapter.setListeners(this.mboundView5, (CompoundButton.OnCheckedChangeListener) null, agreeButtonAndroida);
            this.mboundView6.setOnClickListener(mAgreementClickListener);
            this.tvLogin.setOnClickListener(mLoginClickListener);
            this.tvSubmit.setOnClickListener(mSubmitClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.etpassword, viewModelPasswordGetValue);
            // For example, a password of "abc" gives VISIBLE, and clearing it to "" gives GONE.
            this.ivClear.setVisibility(viewModelPasswordGetVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // With a null view model, the toolbar binding receives null.
            this.mboundView9.setViewModel(viewModelNtitle);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView5, viewModelAgreeGet);
        }
        // Runs the toolbar binding's pending work after its model has been set.
        executeBindingsOn(mboundView9);
    }

    // callback impls
    @Override
    public final void onClick(int methodId, android.view.View callbackArg_0) {
        // Each case reads viewModel at click time and does nothing while it is null, so clicks
        // before setViewModel are ignored.
        switch (methodId) {
            case 1: {
                LoginVM viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.clearPhone();
                }
                break;
            }
            case 2: {
                LoginVM viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openVerifyPhone();
                }
                break;
            }
            case 3: {
                LoginVM viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.login();
                }
                break;
            }
            case 4: {
                LoginVM viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.loginWithWeChat();
                }
                break;
            }
            default:
                break;
        }
    }

    // Inverse Binding Event Handlers
    private InverseBindingListener phoneViewModelPhoneAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone value
            String callbackArg0 = TextViewBindingAdapter.getTextString(etPhone);
            LoginVM viewModel = LoginBindingImpl.this.viewModel;
            if (viewModel != null) {
                SafeDataString viewModelPhone = viewModel.getPhone();
                if (viewModelPhone != null) {
                    viewModelPhone.setValue(callbackArg0);
                }
            }
        }
    };
    /**
     * Same flow for the password: the value lands in getPassword(), and the rebind recomputes the
     * clear icon's visibility from it.
     */
    private InverseBindingListener passwordViewModelPasswordAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password value
            String callbackArg0 = TextViewBindingAdapter.getTextString(etpassword);
            LoginVM viewModel = LoginBindingImpl.this.viewModel;
            if (viewModel != null) {
                SafeDataString viewModelPassword = viewModel.getPassword();
                if (viewModelPassword != null) {
                    viewModelPassword.setValue(callbackArg0);
                }
            }
        }
    };
    /**
     * Writes the checkbox state into the ObservableBoolean from getShowPassword; a null view model
     * or field drops the change.
     */
    private InverseBindingListener agreeButtonAndroida = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.agree.get()
            boolean callbackArg0 = mboundView5.isChecked();
            LoginVM viewModel = LoginBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelAgree = viewModel.getShowPassword();
                if (viewModelAgree != null) {
                    viewModelAgree.set(callbackArg0);
                }
            }
        }
    };

    /* flag mapping
        flag 0 (0x1L): viewModel.input_Type
        flag 1 (0x2L): viewModel.phone
        flag 2 (0x4L): viewModel.password
        flag 3 (0x8L): viewModel.agree
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.password not empty
        flag 7 (0x80L): viewModel.password empty
    flag mapping end*/
}
