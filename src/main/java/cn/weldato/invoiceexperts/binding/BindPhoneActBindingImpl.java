/*
 * Binds the phone-binding layout to a BindPhoneVM in both directions. executeBindings pushes the
 * view model's phone, password, verification code, button text and page state into the views,
 * while three InverseBindingListeners copy user edits back into the matching SafeDataString
 * values. Changes are tracked as bits in mDirtyFlags: setViewModel, invalidateAll and LiveData
 * callbacks through onFieldChange set bits under the object's lock, and executeBindings takes and
 * clears them, then refreshes only the views whose masks match. The included toolbar binding is
 * invalidated, given the lifecycle owner, checked for pending work and executed alongside this
 * one. Clicks on the verify and bind buttons reach onClick, which forwards them to the view model.
 */
package cn.weldato.invoiceexperts.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.ixmevan.basiclib.livedata.SafeDataInt;
import cn.ixmevan.basiclib.livedata.SafeDataString;
import cn.weldato.invoiceexperts.R;
import cn.weldato.invoiceexperts.generated.callback.ClickHandler;
import cn.weldato.invoiceexperts.viewmodel.activity.BindPhoneVM;
import cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel;

public class BindPhoneActBindingImpl extends BindPhoneActBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Both click listeners are built once in the constructor and attached in executeBindings only
     * on a full invalidation (bit 0x40).
     */
    @Nullable
    private final android.view.View.OnClickListener mVerifyCodeCallback;
    @Nullable
    private final android.view.View.OnClickListener mBindPhoneCallback;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.support.design.widget.AppBarLayout mboundView1;
    /**
     * The included toolbar binding; its view model comes from viewModel.getToolbar() and its own
     * bindings run at the end of every executeBindings pass.
     */
    @Nullable
    private final PanelBaseBinding toolbarIn;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final android.support.v7.widget.AppCompatButton mboundView8;
    /**
     * Runs when the code EditText's text changes; the view model is read into a local once, and
     * nothing is stored while the view model or its verificationCode is null, so edits made before
     * setViewModel are dropped.
     */
    private InverseBindingListener codeEditTextString = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.verificationCode
            String codeEditTextStringValue = TextViewBindingAdapter.getTextString(codeEdit);
            // localize variables for thread safety
            // viewModel
            BindPhoneVM currentViewModel = viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.verificationCode
            SafeDataString viewModelVerificationCode = null;

            viewModelJavaLangObjectNull = (currentViewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelVerificationCode = currentViewModel.getVerificationCode();
                if (viewModelVerificationCode != null) {
                    viewModelVerificationCode.setValue(codeEditTextStringValue);
                }
            }
        }
    };
    /**
     * Same write-back for the phone EditText (mboundView2) into viewModel.phone, with the same
     * null skips.
     */
    private InverseBindingListener phoneEditTextString = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.phone
            String phoneEditTextStringValue = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel
            BindPhoneVM currentViewModel = viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone
            SafeDataString viewModelPhone = null;

            viewModelJavaLangObjectNull = (currentViewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPhone = currentViewModel.getPhone();
                if (viewModelPhone != null) {
                    viewModelPhone.setValue(phoneEditTextStringValue);
                }
            }
        }
    };
    /**
     * Same write-back for the mboundView3 EditText into viewModel.password, with the same null
     * skips.
     */
    private InverseBindingListener passwordEditTextString = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.password
            String passwordEditTextStringValue = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel
            BindPhoneVM currentViewModel = viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password
            SafeDataString viewModelPassword = null;

            viewModelJavaLangObjectNull = (currentViewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPassword = currentViewModel.getPassword();
                if (viewModelPassword != null) {
                    viewModelPassword.setValue(passwordEditTextStringValue);
                }
            }
        }
    };
    // bit flags of the bindings that still have to be executed
    private long mDirtyFlags = -1L;

    static {
        // Fourteen binding slots: the include inside view slot 1 (the AppBarLayout) puts the
        // toolbar layout's binding in slot 9, the four views listed below are found by id into
        // slots 10 to 13, and slots 0 to 8 hold the other views the constructor reads.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, new String[]{"layout_toolbar"},
                new int[]{9},
                new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_label, 10);
        sViewsWithIds.put(R.id.v_line1, 11);
        sViewsWithIds.put(R.id.tv_verify_code, 12);
        sViewsWithIds.put(R.id.v_line2, 13);
    }

    public BindPhoneActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root once and returns the filled slot array, which the
        // private constructor then casts into the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private BindPhoneActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData fields this binding observes; it matches local ids 0 to
        // 4 used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5
                , (android.widget.EditText) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[12]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[13]
        );
        // Clearing the tags that mapping relied on hands each view's tag back to the app;
        // setRootTag then records this binding on the root view.
        this.codeEdit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.design.widget.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.toolbarIn = (PanelBaseBinding) bindings[9];
        setContainedBinding(this.toolbarIn);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[6];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.support.v7.widget.AppCompatButton) bindings[8];
        this.mboundView8.setTag(null);
        this.verifyButton.setTag(null);
        this.passwordLabel.setTag(null);
        setRootTag(root);
        // listeners
        mVerifyCodeCallback = new ClickHandler(this, 1);
        mBindPhoneCallback = new ClickHandler(this, 2);
        // invalidateAll sets the full-refresh bit and asks for a rebind, so the views and
        // listeners are set up on the first pass even before any view model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x40 rather than OR-ing replaces the -1 start value and any pending bits;
            // that is enough because every mask in executeBindings includes 0x40, so one pass
            // redoes everything.
            mDirtyFlags = 0x40L;
        }
        // The included toolbar gets its own full refresh; executeBindings later runs it through
        // executeBindingsOn.
        toolbarIn.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work; otherwise the answer depends on
            // the toolbar's own pending state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarIn.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 is the variable id for viewModel, the same id setViewModel announces through
        // notifyPropertyChanged; any other id is refused with false.
        if (4 == variableId) {
            setViewModel((cn.weldato.invoiceexperts.viewmodel.activity.BindPhoneVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.weldato.invoiceexperts.viewmodel.activity.BindPhoneVM ViewModel) {
        // Bit 0x20 marks the view model as replaced; every mask in executeBindings except the
        // 0x40-only listener block also has 0x20, so all values are re-read from the new view
        // model while listeners stay as they are.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // LiveData values bound here only push updates once a lifecycle owner is set, so the
        // toolbar is given the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarIn.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed LiveData changes; localFieldId is the slot given to
     * updateLiveDataRegistration, so 0 is verifyButtonText, 1 password, 2 phone, 3 pageState and 4
     * verificationCode, and returning true leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelVerifyButtonText((cn.ixmevan.basiclib.livedata.SafeDataString) object, fieldId);
            case 1:
                return onChangeViewModelPassword((cn.ixmevan.basiclib.livedata.SafeDataString) object, fieldId);
            case 2:
                return onChangeViewModelPhone((cn.ixmevan.basiclib.livedata.SafeDataString) object, fieldId);
            case 3:
                return onChangeViewModelPageState((cn.ixmevan.basiclib.livedata.SafeDataInt) object, fieldId);
            case 4:
                return onChangeViewModelVerificationCode((cn.ixmevan.basiclib.livedata.SafeDataString) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelVerifyButtonText(cn.ixmevan.basiclib.livedata.SafeDataString viewModelVerifyButtonText, int fieldId) {
        // Field id 0 stands for a change of the whole value; each handler sets its own bit (0x1
        // here, then 0x2, 0x4, 0x8 and 0x10 below) and ignores other field ids.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPassword(cn.ixmevan.basiclib.livedata.SafeDataString viewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhone(cn.ixmevan.basiclib.livedata.SafeDataString viewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPageState(cn.ixmevan.basiclib.livedata.SafeDataInt viewModelPageState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVerificationCode(cn.ixmevan.basiclib.livedata.SafeDataString viewModelVerificationCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes that arrive while this pass
        // runs set fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelPasswordStringValue = null;
        boolean viewModelPageStateIntValueInt0 = false;
        String viewModelVerifyButtonTextStringValue = null;
        Integer viewModelPageStateIntValue = null;
        int viewModelPageStateIntValueInt0ViewVISIBLEViewGONE = 0;
        String viewModelPhoneStringValue = null;
        SafeDataString viewModelCode = null;
        String viewModelCodeStringValue = null;
        SafeDataString viewModelVerifyButtonText = null;
        SafeDataString viewModelPassword = null;
        SafeDataInt viewModelPageState = null;
        SafeDataString viewModelPhone = null;
        TitleBarViewModel viewModelToolbar = null;
        BindPhoneVM viewModel = this.viewModel;

        // 0x7f covers every value bit plus the view-model and full-refresh bits; each inner mask
        // is one value's bit ORed with 0x60, so a phone change alone (0x4) passes 0x64 but not
        // 0x61, 0x62, 0x68 or 0x70, and only the phone text is re-read and set.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.verifyButtonText
                        viewModelVerifyButtonText = viewModel.getVerifyButtonText();
                    }
                // Registering under id 0 moves the observer onto whichever LiveData the current
                // view model holds; a null view model registers null for that id.
                updateLiveDataRegistration(0, viewModelVerifyButtonText);


                if (viewModelVerifyButtonText != null) {
                    // read viewModel.verifyButtonText.stringValue
                    viewModelVerifyButtonTextStringValue = viewModelVerifyButtonText.getStringValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                updateLiveDataRegistration(1, viewModelPassword);


                if (viewModelPassword != null) {
                    // read viewModel.password.stringValue
                    viewModelPasswordStringValue = viewModelPassword.getStringValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                updateLiveDataRegistration(2, viewModelPhone);


                if (viewModelPhone != null) {
                    // read viewModel.phone.stringValue
                    viewModelPhoneStringValue = viewModelPhone.getStringValue();
                }
            }
            // The toolbar view model is not observed, so it is re-read only when the view model is
            // replaced or everything is invalidated (0x60).
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbar
                        viewModelToolbar = viewModel.getToolbar();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pageState
                        viewModelPageState = viewModel.getPageState();
                    }
                updateLiveDataRegistration(3, viewModelPageState);


                if (viewModelPageState != null) {
                    // read viewModel.pageState.intValue
                    viewModelPageStateIntValue = viewModelPageState.getIntValue();
                }


                // safeUnbox turns a null intValue into 0, so a missing page state counts as state
                // 0; for example intValue 1 gives GONE, while 0 or null gives VISIBLE.
                viewModelPageStateIntValueInt0 = ViewDataBinding.safeUnbox(viewModelPageStateIntValue) == 0;
                    if (viewModelPageStateIntValueInt0) {
                            // The 0x100 and 0x80 bits only record the chosen branch in the local
                            // copy; they never reach mDirtyFlags.
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                if (viewModelPageStateIntValueInt0) {
                    viewModelPageStateIntValueInt0ViewVISIBLEViewGONE = View.VISIBLE;
                }
                else {
                    viewModelPageStateIntValueInt0ViewVISIBLEViewGONE = View.GONE;
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.verificationCode
                        viewModelCode = viewModel.getVerificationCode();
                    }
                updateLiveDataRegistration(4, viewModelCode);


                if (viewModelCode != null) {
                    // read viewModel.verificationCode.stringValue
                    viewModelCodeStringValue = viewModelCode.getStringValue();
                }
            }
        }
        // Writes run after all reads, each behind the same mask as its read, so a view is only
        // touched when its value was re-read in this pass.
        if ((dirtyFlags & 0x70L) != 0) {

            // Text pushed into an EditText can fire its watcher and write the same string back to
            // the view model; TextViewBindingAdapter.setText skips text equal to what the view
            // already shows, which ends that loop.
            TextViewBindingAdapter.setText(this.codeEdit, viewModelCodeStringValue);
        }
        // Watchers and click listeners do not depend on the view model, so they are attached only
        // on a full invalidation; setViewModel alone (0x20) leaves them in place.
        if ((dirtyFlags & 0x40L) != 0) {

            // Only the InverseBindingListener is given and the before, on and after text callbacks
            // are null, so each edit just runs the matching write-back listener above.
            TextViewBindingAdapter.setTextWatcher(this.codeEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, codeEditTextString);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneEditTextString);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordEditTextString);
            this.mboundView8.setOnClickListener(mBindPhoneCallback);
            this.verifyButton.setOnClickListener(mVerifyCodeCallback);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The toolbar gets null here when viewModel is null.
            this.toolbarIn.setViewModel(viewModelToolbar);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelPhoneStringValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelPasswordStringValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // the password row is only shown while the page state is 0

            this.mboundView3.setVisibility(viewModelPageStateIntValueInt0ViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(viewModelPageStateIntValueInt0ViewVISIBLEViewGONE);
            this.passwordLabel.setVisibility(viewModelPageStateIntValueInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.verifyButton, viewModelVerifyButtonTextStringValue);
        }
        // The toolbar's own pending bindings run last, after it has been handed its view model
        // above.
        executeBindingsOn(toolbarIn);
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.weldato.invoiceexperts.viewmodel.activity.BindPhoneVM viewModel = this.viewModel;



        // sourceId is the id given to each ClickHandler in the constructor; a click made while
        // viewModel is null does nothing.
        switch (sourceId) {
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.bindPhone();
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

}
