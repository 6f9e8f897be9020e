/*
 * Binds an InputFieldViewModel to a field made of an edit text, an icon, a label, a title text and
 * two layouts, in both directions. Each of the view model's six SafeData values (text, label, max
 * length, hint, enabled, input type) has its own local field slot; a change in one sets its own
 * bit in mDirtyFlags through onFieldChange. executeBindings then reads and writes only the views
 * tied to the set bits. The enabled value switches between the editable input and the read-only
 * container with the title. Text typed into the edit text or the title flows back to the view
 * model's text through the two inverse-binding listeners, and clicks on the root layout and the
 * icon go through onClick.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.ixmevan.basiclib.livedata.SafeDataBoolean;
import cn.ixmevan.basiclib.livedata.SafeDataInt;
import cn.ixmevan.basiclib.livedata.SafeDataString;
import cn.weldato.invoiceexperts.generated.callback.ClickHandler;
import cn.weldato.invoiceexperts.viewmodel.filter.InputFieldViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class InputFieldBinding extends InputFieldBindingBase implements ClickHandler.Listener {

    private static final IncludedLayouts sIncludedLayouts = null;

    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    @NonNull
    private final android.widget.RelativeLayout containerLayout;
    @NonNull
    private final TextView titleView;

    @Nullable
    private final android.view.View.OnClickListener layoutClickListener;

    @Nullable
    private final android.view.View.OnClickListener iconClickListener;

    /**
     * Bits 1, 2, 4, 8, 16 and 32 mark the text, label, max length, hint, enabled and input type
     * values, 64 a new view model and 128 a full invalidation; each mask in executeBindings is one
     * value bit plus 192 (64 and 128).
     */
    private long mDirtyFlags = -1L;

    public InputFieldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 6 tagged views: 0 the root layout, 1 the label, 2 the edit text, 3
        // the container, 4 the title and 5 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                sIncludedLayouts, sViewsWithIds));
    }

    private InputFieldBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // Six local field slots match the six values registered in executeBindings; the slot
        // numbers are the cases in onFieldChange.
        super(bindingComponent, root, 6
                , (android.widget.EditText) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (TextView) bindings[1]);

        this.inputEdit.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (android.widget.RelativeLayout) bindings[3];
        this.containerLayout.setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        this.labelView.setTag(null);

        setRootTag(root);

        // Ids 1 and 2 choose the branch in onClick: 1 for the root layout, 2 for the icon.
        this.layoutClickListener = new ClickHandler(this, 1);
        this.iconClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 alone satisfies every mask in executeBindings, since each one includes it, so
            // all views are written and the text watchers and click listeners are attached.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean native_setVariable = false;
        // Variable id 4 is the only one handled; any other returns false.
        if (4 == variableId) {
            setViewModel((InputFieldViewModel) variable);
            native_setVariable = true;
        }
        return native_setVariable;
    }

    @Override
    public void setViewModel(@Nullable cn.weldato.invoiceexperts.viewmodel.filter.InputFieldViewModel viewModel) {
        this.mViewModel = viewModel;

        synchronized (this) {
            // Bit 64 is in every mask except the 128-only one, so a new view model refreshes every
            // value but does not attach the listeners again.
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateLiveDataRegistration calls in executeBindings; for
        // example, a change in the max length value arrives as localFieldId 2 and sets bit 4.
        switch (localFieldId) {
            case 0:
                return onInputTextChanged((SafeDataString) object, fieldId);
            case 1:
                return onLabelTextChanged((SafeDataString) object, fieldId);
            case 2:
                return onMaxLengthChanged((SafeDataInt) object, fieldId);
            case 3:
                return onHintTextChanged((SafeDataString) object, fieldId);
            case 4:
                return onEnabledChanged((SafeDataBoolean) object, fieldId);
            case 5:
                return onInputTypeChanged((SafeDataInt) object, fieldId);
        }
        return false;
    }

    private boolean onInputTextChanged(SafeDataString inputText, int fieldId) {
        // Only fieldId 0 marks the value dirty; the five handlers below follow the same pattern,
        // each with its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onLabelTextChanged(SafeDataString labelText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onMaxLengthChanged(SafeDataInt maxLength, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onHintTextChanged(SafeDataString hintText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onEnabledChanged(SafeDataBoolean enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onInputTypeChanged(SafeDataInt inputType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        String labelTextStringValue = null;
        String inputTextStringValue = null;
        String hintTextStringValue = null;
        int maxLengthInt = 0;
        boolean enabledBoolean = false;
        int inputEditVisibility = 0;
        int containerVisibility = 0;
        int inputTypeInt = 0;
        android.view.View.OnFocusChangeListener viewModelonFocusChangeListener = null;
        Boolean enabled = null;
        Integer intValue = null;
        Integer inputType = null;
        // Flags are copied and cleared under the lock, so a value that changes during a pass is
        // picked up on the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        cn.weldato.invoiceexperts.viewmodel.filter.InputFieldViewModel viewModel = mViewModel;
        SafeDataString labelText = null;
        SafeDataInt maxLength = null;
        SafeDataBoolean enabled$Accessors = null;
        SafeDataInt inputType$Accessors = null;
        SafeDataString inputText = null;
        SafeDataString hintText = null;

        // 255 covers bits 1 through 128, that is, any pending change.
        if ((dirtyFlags & 255) != 0) {

            // 193 is the text bit 1 plus 64 and 128: the text is read again when it changed, when
            // the view model changed or when everything was invalidated.
            if ((dirtyFlags & 193) != 0) {

                if (viewModel != null) {
                    // read viewModel.inputText
                    inputText = viewModel.getText();
                }
                // Registering slot 0 follows the current text object and drops the old one, or
                // unregisters when it is null.
                updateLiveDataRegistration(0, inputText);

                if (inputText != null) {
                    // read viewModel.inputText.stringValue
                    inputTextStringValue = inputText.getStringValue();
                }
            }
            // Each block below repeats this pattern with its own mask: 194 label, 196 max length,
            // 200 hint, 208 enabled and 224 input type.
            if ((dirtyFlags & 194) != 0) {

                if (viewModel != null) {
                    // read viewModel.labelText
                    labelText = viewModel.getLabel();
                }
                updateLiveDataRegistration(1, labelText);

                if (labelText != null) {
                    // read viewModel.labelText.stringValue
                    labelTextStringValue = labelText.getStringValue();
                }
            }
            if ((dirtyFlags & 196) != 0) {

                if (viewModel != null) {
                    // read viewModel.maxLength
                    maxLength = viewModel.getMaxLength();
                }
                updateLiveDataRegistration(2, maxLength);


                if (maxLength != null) {
                    // read viewModel.maxLength.intValue()
                    intValue = maxLength.getIntValue();
                }
                // safeUnbox turns a null value into 0, so a missing view model or max length gives
                // 0.
                maxLengthInt = ViewDataBinding.safeUnbox(intValue);
            }
            if ((dirtyFlags & 200) != 0) {

                if (viewModel != null) {
                    // read viewModel.hintText
                    hintText = viewModel.getHint();
                }
                updateLiveDataRegistration(3, hintText);

                if (hintText != null) {
                    // read viewModel.hintText.stringValue
                    hintTextStringValue = hintText.getStringValue();
                }
            }
            if ((dirtyFlags & 208) != 0) {

                if (viewModel != null) {
                    // read viewModel.enabled
                    enabled$Accessors = viewModel.getEnabled();
                }
                updateLiveDataRegistration(4, enabled$Accessors);


                if (enabled$Accessors != null) {
                    // read viewModel.enabled.boolean
                    enabled = enabled$Accessors.getBooleanValue();
                }
                // A null enabled value unboxes to false, which hides the edit text and shows the
                // container.
                enabledBoolean = ViewDataBinding.safeUnbox(enabled);
                if ((dirtyFlags & 208) != 0) {
                    if (enabledBoolean) {
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 256L;
                    }
                }
                if ((dirtyFlags & 208) != 0) {
                    if (enabledBoolean) {
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 1024L;
                    }
                }

                // the input is shown while enabled, the container while disabled
                inputEditVisibility = ((enabledBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                containerVisibility = ((enabledBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 224) != 0) {

                if (viewModel != null) {
                    // read viewModel.inputType
                    inputType$Accessors = viewModel.getInputType();
                }
                updateLiveDataRegistration(5, inputType$Accessors);


                if (inputType$Accessors != null) {
                    // read viewModel.inputType.intValue()
                    inputType = inputType$Accessors.getIntValue();
                }
                inputTypeInt = ViewDataBinding.safeUnbox(inputType);
            }
            // The focus listener is read without registration, so only a new view model or a full
            // invalidation (mask 192) refreshes it.
            if ((dirtyFlags & 192) != 0) {

                if (viewModel != null) {
                    // read viewModel.onFocusChangeListener
                    viewModelonFocusChangeListener = viewModel.getOnFocusChangeListener();
                }
            }
        }
        if ((dirtyFlags & 200) != 0) {

            this.inputEdit.setHint(hintTextStringValue);
        }
        if ((dirtyFlags & 224) != 0) {

            // setInputType is called only on API level 3 or later, where TextView provides it.
            if (getBuildSdkInt() >= 3) {
                this.inputEdit.setInputType(inputTypeInt);
            }
        }
        if ((dirtyFlags & 196) != 0) {

            TextViewBindingAdapter.setMaxLength(this.inputEdit, maxLengthInt);
        }
        // The same text value fills both the edit text and the title, so the title shows what the
        // edit text holds.
        if ((dirtyFlags & 193) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged,
            // which stops the watcher below from writing the same value back again and again.
            TextViewBindingAdapter.setText(this.inputEdit, inputTextStringValue);
            TextViewBindingAdapter.setText(this.titleView, inputTextStringValue);
        }
        if ((dirtyFlags & 192) != 0) {

            this.inputEdit.setOnFocusChangeListener(viewModelonFocusChangeListener);
        }
        // Watchers and click listeners are attached once, on a full invalidation, because they do
        // not depend on which view model is set.
        if ((dirtyFlags & 128) != 0) {

            // The last argument is the inverse-binding listener called after each text change; it
            // feeds the edit text's content back into the view model.
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, inputTextListener);

            this.iconView.setOnClickListener(this.iconClickListener);
            this.rootLayout.setOnClickListener(this.layoutClickListener);
            TextViewBindingAdapter.setTextWatcher(this.titleView, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, labelTextListener);
        }
        // Enabled state and both visibilities are applied together, so exactly one of the edit
        // text and the container is visible.
        if ((dirtyFlags & 208) != 0) {

            this.inputEdit.setEnabled(enabledBoolean);
            this.inputEdit.setVisibility(inputEditVisibility);
            this.containerLayout.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 194) != 0) {

            TextViewBindingAdapter.setText(this.labelView, labelTextStringValue);
        }
    }

    @Override
    public final void onClick(int i, android.view.View view) {
        // Id 1 runs the view model's onClick action if there is one, id 2 calls showText, and any
        // other id or a null view model does nothing.
        switch (i) {
            case 1: {
                Function0<Unit> action;

                cn.weldato.invoiceexperts.viewmodel.filter.InputFieldViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    action = viewModel.getOnClick();
                    if (action != null) {
                        action.invoke();
                    }
                }
                return;
            }
            case 2: {

                cn.weldato.invoiceexperts.viewmodel.filter.InputFieldViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.showText();
                }
                return;
            }
            default:
        }
    }

    /**
     * Runs after each change to the edit text and copies its text into the view model's text
     * value, doing nothing when the view model or that value is null.
     */
    private android.databinding.InverseBindingListener inputTextListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String inputTextValue = TextViewBindingAdapter.getTextString(inputEdit);
            String inputTextValue1 = null;
            inputTextValue1 = inputTextValue;
            cn.weldato.invoiceexperts.viewmodel.filter.InputFieldViewModel viewModel = mViewModel;

            if ((viewModel != null)) {
                // read viewModel.inputText
                cn.ixmevan.basiclib.livedata.SafeDataString viewModelinputText = viewModel.getText();
                // read viewModel.inputText != null
                boolean viewModelinputTextAndroidDatabindingViewDataBindingSafeUnboxViewModelinputTextExtendsAndroidDatabindingViewDataBinding = false;


                viewModelinputTextAndroidDatabindingViewDataBindingSafeUnboxViewModelinputTextExtendsAndroidDatabindingViewDataBinding = viewModelinputText != null;
                if (viewModelinputTextAndroidDatabindingViewDataBindingSafeUnboxViewModelinputTextExtendsAndroidDatabindingViewDataBinding) {
                    viewModelinputText.setValue(inputTextValue1);
                }
            }
        }
    };
    /**
     * Copies the title view's text into the same text value of the view model that
     * inputTextListener writes, with the same null checks.
     */
    private android.databinding.InverseBindingListener labelTextListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String titleTextString = TextViewBindingAdapter.getTextString(titleView);
            String titleTextString1 = null;
            titleTextString1 = titleTextString;
            cn.weldato.invoiceexperts.viewmodel.filter.InputFieldViewModel viewModel = mViewModel;

            if ((viewModel != null)) {
                // read viewModel.inputText
                cn.ixmevan.basiclib.livedata.SafeDataString viewModelinputText = viewModel.getText();
                // read viewModel.inputText != null
                boolean viewModelinputTextAndroidDatabindingViewDataBindingSafeUnboxViewModelinputTextExtendsAndroidDatabindingViewDataBinding = false;


                viewModelinputTextAndroidDatabindingViewDataBindingSafeUnboxViewModelinputTextExtendsAndroidDatabindingViewDataBinding = viewModelinputText != null;
                if (viewModelinputTextAndroidDatabindingViewDataBindingSafeUnboxViewModelinputTextExtendsAndroidDatabindingViewDataBinding) {
                    viewModelinputText.setValue(titleTextString1);
                }
            }
        }
    };
}
