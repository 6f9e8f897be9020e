/*
 * Keeps a form of four input fields (code, number, date and verify), a confirm button and an
 * included toolbar in step with a ManualRecognitionVM, in both directions. Setting the view model
 * or calling invalidateAll sets bits in mDirtyFlags and asks for a rebind. Each observed
 * SafeDataInt or SafeDataString reports its changes through onFieldChange, which sets one bit of
 * its own. executeBindings later takes and clears all bits under one lock, rereads only the values
 * those bits cover, re-registers their observers, pushes the values onto the views and then runs
 * the toolbar binding. In the other direction, three text watchers copy typed text into the view
 * model, and onClick sends the two click sources to submit or to the date field's click action.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.ixmevan.basiclib.livedata.SafeDataInt;
import cn.ixmevan.basiclib.livedata.SafeDataString;
import cn.weldato.invoiceexperts.R;
import cn.weldato.invoiceexperts.generated.callback.ClickHandler;
import cn.weldato.invoiceexperts.viewmodel.filter.InputFieldViewModel;
import cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel;

/**
 * Watches nineteen live values through the base class's numbered slots and implements
 * ClickHandler.Listener, so both click listeners call back into onClick with the id they were
 * built with.
 */
public class ManualRecognitionBinding extends ManualRecognitionBindingBase implements ClickHandler.Listener {
    /**
     * Describes the single include: the root layout at binding index 0 includes layout_toolbar,
     * whose binding is placed in slot 11 of a 12-slot bindings array.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {11}, new int[] {R.layout.layout_toolbar});
        // No view is looked up by id, so mapBindings gets no id-to-index table and every view
        // comes from its binding index.
        sViewsWithIds = null;
    }
    /**
     * Inverse-binding path for firstEditText, attached by setTextWatcher only on a full rebind and
     * run on each text change. Every link of viewModel, codeInput and text is checked for null.
     * While any link is missing, the typed text stays only in the view and nothing is thrown.
     */
    final private android.databinding.InverseBindingListener firstTextWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.codeInput.text
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(firstEditText);
            // viewModel.codeInput.text
            cn.ixmevan.basiclib.livedata.SafeDataString viewModelCodeInputCodeInput = null;
            // viewModel
            cn.weldato.invoiceexperts.viewmodel.activity.ManualRecognitionVM viewModel = ManualRecognitionBinding.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.codeInput
            cn.weldato.invoiceexperts.viewmodel.filter.InputFieldViewModel viewModelCodeInput = null;
            // viewModel.codeInput != null
            boolean viewModelCodeInputJavaLangObjectNull = false;

            // mViewModel is read at the moment of the edit, so this watcher, attached once,
            // follows a view model that setViewModel swapped in later.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCodeInput = viewModel.getCodeInput();

                viewModelCodeInputJavaLangObjectNull = (viewModelCodeInput) != (null);
                if (viewModelCodeInputJavaLangObjectNull) {

                    viewModelCodeInputCodeInput = viewModelCodeInput.getText();

                    boolean viewModelCodeInputCodeInputJavaLangObjectNull = false;

                    viewModelCodeInputCodeInputJavaLangObjectNull = (viewModelCodeInputCodeInput) != (null);
                    if (viewModelCodeInputCodeInputJavaLangObjectNull) {

                        // This is the same SafeDataString that slot 5 observes, so a change
                        // reported by it marks bit 0x20 and executeBindings later writes the text
                        // back into firstEditText.
                        viewModelCodeInputCodeInput.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same pattern for secondEditText and numberInput.text, whose value is observed on slot 11,
     * bit 0x800.
     */
    final private android.databinding.InverseBindingListener secondTextWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.numberInput.text
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(secondEditText);
            // viewModel.numberInput.text
            cn.ixmevan.basiclib.livedata.SafeDataString viewModelNumberInputNumberInput = null;
            // viewModel
            cn.weldato.invoiceexperts.viewmodel.activity.ManualRecognitionVM viewModel = ManualRecognitionBinding.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.numberInput != null
            boolean viewModelNumberInputJavaLangObjectNull = false;
            // viewModel.numberInput
            cn.weldato.invoiceexperts.viewmodel.filter.InputFieldViewModel viewModelNumberInput = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelNumberInput = viewModel.getNumberInput();

                viewModelNumberInputJavaLangObjectNull = (viewModelNumberInput) != (null);
                if (viewModelNumberInputJavaLangObjectNull) {

                    viewModelNumberInputNumberInput = viewModelNumberInput.getText();

                    boolean viewModelNumberInputNumberInputJavaLangObjectNull = false;

                    viewModelNumberInputNumberInputJavaLangObjectNull = (viewModelNumberInputNumberInput) != (null);
                    if (viewModelNumberInputNumberInputJavaLangObjectNull) {

                        viewModelNumberInputNumberInput.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same pattern for thirdEditText and verifyInput.text, observed on slot 13, bit 0x2000. The
     * date field gets no watcher because dateView is only written from the view model.
     */
    final private android.databinding.InverseBindingListener thirdTextWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.verifyInput.text
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(thirdEditText);
            // viewModel.verifyInput.text
            cn.ixmevan.basiclib.livedata.SafeDataString viewModelVerifyInputVerifyInput = null;
            // viewModel
            cn.weldato.invoiceexperts.viewmodel.activity.ManualRecognitionVM viewModel = ManualRecognitionBinding.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.verifyInput != null
            boolean viewModelVerifyInputJavaLangObjectNull = false;
            // viewModel.verifyInput
            cn.weldato.invoiceexperts.viewmodel.filter.InputFieldViewModel viewModelVerifyInput = null;
            // viewModel.verifyInput.text != null
            boolean viewModelVerifyInputVerifyInputJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelVerifyInput = viewModel.getVerifyInput();

                viewModelVerifyInputJavaLangObjectNull = (viewModelVerifyInput) != (null);
                if (viewModelVerifyInputJavaLangObjectNull) {

                    viewModelVerifyInputVerifyInput = viewModelVerifyInput.getText();

                    viewModelVerifyInputVerifyInputJavaLangObjectNull = (viewModelVerifyInputVerifyInput) != (null);
                    if (viewModelVerifyInputVerifyInputJavaLangObjectNull) {

                        viewModelVerifyInputVerifyInput.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    // bit 19 (0x80000L): viewModel, bit 20 (0x100000L): full rebind, lower bits: observed live data fields
    private long mDirtyFlags = -1L;
    // views
    @Nullable
    private final cn.weldato.invoiceexperts.binding.PanelBaseBinding toolbarBinding;
    /**
     * The constructor assigns every view below from the bindings array by index, so each cast
     * there has to match the kind of view at that index.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Shows codeInput.label.
     */
    @NonNull
    private final android.widget.TextView labelView;
    @NonNull
    private final android.support.v7.widget.AppCompatButton confirmButton;
    /**
     * Edits codeInput: its text, hint, input type, max length and focus listener all come from
     * that field, and firstTextWatcher writes edits back to it.
     */
    @NonNull
    private final android.widget.EditText firstEditText;
    /**
     * Shows numberInput.label.
     */
    @NonNull
    private final android.widget.TextView secondLabelView;
    /**
     * Edits numberInput with the same set of bound properties as firstEditText, and
     * secondTextWatcher writes edits back.
     */
    @NonNull
    private final android.widget.EditText secondEditText;
    /**
     * Row that holds the date; its clicks go through mCallback1 to the onClick action of
     * dateInput.
     */
    @NonNull
    private final com.google.android.flexbox.FlexboxLayout flexboxLayout;
    @NonNull
    private final android.widget.TextView thirdLabelView;
    /**
     * Receives the focus listener, hint, max length and text of dateInput, but no input type.
     */
    @NonNull
    private final android.widget.TextView dateView;
    @NonNull
    private final android.widget.TextView verifyLabelView;
    /**
     * Edits verifyInput with the same set of bound properties as firstEditText, and
     * thirdTextWatcher writes edits back.
     */
    @NonNull
    private final android.widget.EditText thirdEditText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * mCallback2 (id 2) goes on confirmButton and mCallback1 (id 1) on flexboxLayout. onClick
     * tells them apart by that id, so the ids here and the cases there must match.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks root and fills a 12-slot array, building the toolbar binding for slot 11
     * from sIncludes. The private constructor then casts each slot.
     */
    public ManualRecognitionBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root LinearLayout, slot 11 is the toolbar's binding rather than a view, and
     * slots 1 to 10 are the form's views.
     */
    private ManualRecognitionBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 19 is the number of live-data slots, ids 0 to 18, used by onFieldChange and
        // updateLiveDataRegistration. The dirty bits of those slots sit below the view-model bit
        // 19.
        super(bindingComponent, root, 19
        );
        this.toolbarBinding = (cn.weldato.invoiceexperts.binding.PanelBaseBinding) bindings[11];
        // Registers the toolbar binding as a child of this one, so the toolbar's rebind requests
        // go through this binding.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already placed each view by its index, so the view's tag is cleared once
        // the view is held in a field.
        this.rootLayout.setTag(null);
        this.labelView = (android.widget.TextView) bindings[1];
        this.labelView.setTag(null);
        this.confirmButton = (android.support.v7.widget.AppCompatButton) bindings[10];
        this.confirmButton.setTag(null);
        this.firstEditText = (android.widget.EditText) bindings[2];
        this.firstEditText.setTag(null);
        this.secondLabelView = (android.widget.TextView) bindings[3];
        this.secondLabelView.setTag(null);
        this.secondEditText = (android.widget.EditText) bindings[4];
        this.secondEditText.setTag(null);
        this.flexboxLayout = (com.google.android.flexbox.FlexboxLayout) bindings[5];
        this.flexboxLayout.setTag(null);
        this.thirdLabelView = (android.widget.TextView) bindings[6];
        this.thirdLabelView.setTag(null);
        this.dateView = (android.widget.TextView) bindings[7];
        this.dateView.setTag(null);
        this.verifyLabelView = (android.widget.TextView) bindings[8];
        this.verifyLabelView.setTag(null);
        this.thirdEditText = (android.widget.EditText) bindings[9];
        this.thirdEditText.setTag(null);
        // Stores this binding on the root view so that it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        // Sets bit 20 and asks for the first rebind. The first executeBindings therefore runs
        // every branch and attaches the watchers and click listeners.
        invalidateAll();
    }

    /**
     * Forces a complete refresh of this binding and of the toolbar's binding. The toolbar is
     * invalidated before this binding's own rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which drops any other pending bits. Every mask in
            // executeBindings includes 0x100000, so bit 20 alone rereads every value and resets
            // every view.
            mDirtyFlags = 0x100000L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set here or the toolbar has pending work of its own. The
     * flags are read under the same lock that the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 4 is the view model, and null is passed on as is. Any other id returns false and
     * changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((cn.weldato.invoiceexperts.viewmodel.activity.ManualRecognitionVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written outside the lock. Bit 19 appears in every mask of executeBindings, so a
     * new view model, or null, rereads every value and re-registers every slot. With null, every
     * text becomes null and every int 0.
     */
    @Override
    public void setViewModel(@Nullable cn.weldato.invoiceexperts.viewmodel.activity.ManualRecognitionVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // The OR keeps bits already set by live-data changes that have not yet been bound.
            mDirtyFlags |= 0x80000L;
        }
        // Tells listeners that property 4, the same id that setVariable accepts, has changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Handing the same owner to the toolbar keeps its live-data observation on the same lifecycle
     * as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot that updateLiveDataRegistration gave the value: 0
     * numberInput.inputType, 1 numberInput.maxLength, 2 dateInput.text, 3 dateInput.label, 4
     * dateInput.hint, 5 codeInput.text, 6 numberInput.label, 7 dateInput.maxLength, 8
     * verifyInput.maxLength, 9 codeInput.maxLength, 10 numberInput.hint, 11 numberInput.text, 12
     * verifyInput.hint, 13 verifyInput.text, 14 codeInput.label, 15 codeInput.hint, 16
     * verifyInput.label, 17 verifyInput.inputType, 18 codeInput.inputType. The handler names count
     * by value type, not by field.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFirstIntChanged((cn.ixmevan.basiclib.livedata.SafeDataInt) object, fieldId);
            case 1 :
                return onSecondIntChanged((cn.ixmevan.basiclib.livedata.SafeDataInt) object, fieldId);
            case 2 :
                return onFirstStringChanged((cn.ixmevan.basiclib.livedata.SafeDataString) object, fieldId);
            case 3 :
                return onSecondStringChanged((cn.ixmevan.basiclib.livedata.SafeDataString) object, fieldId);
            case 4 :
                return onThirdStringChanged((cn.ixmevan.basiclib.livedata.SafeDataString) object, fieldId);
            case 5 :
                return onFourthStringChanged((cn.ixmevan.basiclib.livedata.SafeDataString) object, fieldId);
            case 6 :
                return onFifthStringChanged((cn.ixmevan.basiclib.livedata.SafeDataString) object, fieldId);
            case 7 :
                return onThirdIntChanged((cn.ixmevan.basiclib.livedata.SafeDataInt) object, fieldId);
            case 8 :
                return onFourthIntChanged((cn.ixmevan.basiclib.livedata.SafeDataInt) object, fieldId);
            case 9 :
                return onFifthIntChanged((cn.ixmevan.basiclib.livedata.SafeDataInt) object, fieldId);
            case 10 :
                return onSixthStringChanged((cn.ixmevan.basiclib.livedata.SafeDataString) object, fieldId);
            case 11 :
                return onSeventhStringChanged((cn.ixmevan.basiclib.livedata.SafeDataString) object, fieldId);
            case 12 :
                return onEighthStringChanged((cn.ixmevan.basiclib.livedata.SafeDataString) object, fieldId);
            case 13 :
                return onNinthStringChanged((cn.ixmevan.basiclib.livedata.SafeDataString) object, fieldId);
            case 14 :
                return onTenthStringChanged((cn.ixmevan.basiclib.livedata.SafeDataString) object, fieldId);
            case 15 :
                return onEleventhStringChanged((cn.ixmevan.basiclib.livedata.SafeDataString) object, fieldId);
            case 16 :
                return onTwelfthStringChanged((cn.ixmevan.basiclib.livedata.SafeDataString) object, fieldId);
            case 17 :
                return onSixthIntChanged((cn.ixmevan.basiclib.livedata.SafeDataInt) object, fieldId);
            case 18 :
                return onSeventhIntChanged((cn.ixmevan.basiclib.livedata.SafeDataInt) object, fieldId);
        }
        // A slot outside 0 to 18 is ignored, and no rebind is requested for it.
        return false;
    }
    /**
     * Each handler sets the bit 1 << slot under the lock and returns true, which makes the base
     * class request a rebind. Only fieldId 0, a change of the whole value, counts; any other
     * fieldId returns false and sets no bit. Here slot 0, numberInput.inputType, gives 0x1.
     */
    private boolean onFirstIntChanged(cn.ixmevan.basiclib.livedata.SafeDataInt object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1, numberInput.maxLength: 1 << 1 = 0x2.
     */
    private boolean onSecondIntChanged(cn.ixmevan.basiclib.livedata.SafeDataInt object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2, dateInput.text: 1 << 2 = 0x4.
     */
    private boolean onFirstStringChanged(cn.ixmevan.basiclib.livedata.SafeDataString object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3, dateInput.label: 1 << 3 = 0x8.
     */
    private boolean onSecondStringChanged(cn.ixmevan.basiclib.livedata.SafeDataString object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4, dateInput.hint: 1 << 4 = 0x10.
     */
    private boolean onThirdStringChanged(cn.ixmevan.basiclib.livedata.SafeDataString object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5, codeInput.text: 1 << 5 = 0x20.
     */
    private boolean onFourthStringChanged(cn.ixmevan.basiclib.livedata.SafeDataString object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6, numberInput.label: 1 << 6 = 0x40.
     */
    private boolean onFifthStringChanged(cn.ixmevan.basiclib.livedata.SafeDataString object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 7, dateInput.maxLength: 1 << 7 = 0x80.
     */
    private boolean onThirdIntChanged(cn.ixmevan.basiclib.livedata.SafeDataInt object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 8, verifyInput.maxLength: 1 << 8 = 0x100.
     */
    private boolean onFourthIntChanged(cn.ixmevan.basiclib.livedata.SafeDataInt object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 9, codeInput.maxLength: 1 << 9 = 0x200.
     */
    private boolean onFifthIntChanged(cn.ixmevan.basiclib.livedata.SafeDataInt object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 10, numberInput.hint: 1 << 10 = 0x400.
     */
    private boolean onSixthStringChanged(cn.ixmevan.basiclib.livedata.SafeDataString object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 11, numberInput.text: 1 << 11 = 0x800.
     */
    private boolean onSeventhStringChanged(cn.ixmevan.basiclib.livedata.SafeDataString object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 12, verifyInput.hint: 1 << 12 = 0x1000.
     */
    private boolean onEighthStringChanged(cn.ixmevan.basiclib.livedata.SafeDataString object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 13, verifyInput.text: 1 << 13 = 0x2000.
     */
    private boolean onNinthStringChanged(cn.ixmevan.basiclib.livedata.SafeDataString object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 14, codeInput.label: 1 << 14 = 0x4000.
     */
    private boolean onTenthStringChanged(cn.ixmevan.basiclib.livedata.SafeDataString object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 15, codeInput.hint: 1 << 15 = 0x8000.
     */
    private boolean onEleventhStringChanged(cn.ixmevan.basiclib.livedata.SafeDataString object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 16, verifyInput.label: 1 << 16 = 0x10000.
     */
    private boolean onTwelfthStringChanged(cn.ixmevan.basiclib.livedata.SafeDataString object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 17, verifyInput.inputType: 1 << 17 = 0x20000.
     */
    private boolean onSixthIntChanged(cn.ixmevan.basiclib.livedata.SafeDataInt object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 18, codeInput.inputType: 1 << 18 = 0x40000.
     */
    private boolean onSeventhIntChanged(cn.ixmevan.basiclib.livedata.SafeDataInt object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Takes the dirty bits and clears them in one locked step. A change that arrives while the
     * views are being updated therefore sets a fresh bit and brings another pass rather than being
     * lost. All reads into locals finish before any view is written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        cn.weldato.invoiceexperts.viewmodel.activity.ManualRecognitionVM viewModel = mViewModel;
        // viewModel.codeInput values
        java.lang.String viewModelCodeInputTextValue = null;
        // These defaults are what the views receive when the view model, a field or a live value
        // is missing: null for texts, and 0 for ints through safeUnbox.
        int viewModelCodeInputMaxLengthValueUnboxed = 0;
        java.lang.String viewModelCodeInputLabelValue = null;
        java.lang.String viewModelCodeInputHintValue = null;
        View.OnFocusChangeListener viewModelCodeInputFocusListener = null;
        int viewModelCodeInputInputTypeValueUnboxed = 0;
        // viewModel.numberInput values
        int viewModelNumberInputInputTypeValueUnboxed = 0;
        int viewModelNumberInputMaxLengthValueUnboxed = 0;
        java.lang.String viewModelNumberInputLabelValue = null;
        View.OnFocusChangeListener viewModelNumberInputFocusListener = null;
        java.lang.String viewModelNumberInputHintValue = null;
        java.lang.String viewModelNumberInputTextValue = null;
        // viewModel.titleBar
        TitleBarViewModel viewModelTitleBar = null;
        // viewModel.dateInput values
        java.lang.String viewModelDateInputTextValue = null;
        java.lang.String viewModelDateInputLabelValue = null;
        java.lang.String viewModelDateInputHintValue = null;
        View.OnFocusChangeListener viewModelDateInputFocusListener = null;
        int viewModelDateInputMaxLengthValueUnboxed = 0;
        // viewModel.verifyInput values
        int viewModelVerifyInputMaxLengthValueUnboxed = 0;
        View.OnFocusChangeListener viewModelVerifyInputFocusListener = null;
        java.lang.String viewModelVerifyInputHintValue = null;
        java.lang.String viewModelVerifyInputTextValue = null;
        java.lang.String viewModelVerifyInputLabelValue = null;
        int viewModelVerifyInputInputTypeValueUnboxed = 0;

        // 0x1fffff covers bits 0 to 20. With no bit set, no value is read and every view block
        // below is skipped as well.
        if ((dirtyFlags & 0x1fffffL) != 0) {

            // 0x1cc220 = 0x100000 + 0x80000 + 0x40000 + 0x8000 + 0x4000 + 0x200 + 0x20, which is
            // bits 20 and 19 plus the codeInput slots 18, 15, 14, 9 and 5. codeInput is fetched
            // only when one of these bits is set.
            if ((dirtyFlags & 0x1cc220L) != 0) {
                // viewModel.codeInput
                InputFieldViewModel viewModelCodeInput = null;
                if (viewModel != null) {
                    viewModelCodeInput = viewModel.getCodeInput();
                }
                // Each inner mask is bits 20 and 19 plus one slot bit; here the slot is 5.
                // updateLiveDataRegistration moves slot 5's observer to whatever text object the
                // field now holds, or drops it when that is null, so a swapped SafeDataString is
                // watched from then on.
                if ((dirtyFlags & 0x180020L) != 0) {
                    // viewModel.codeInput.text
                    SafeDataString viewModelCodeInputText = viewModelCodeInput != null ? viewModelCodeInput.getText() : null;
                    updateLiveDataRegistration(5, viewModelCodeInputText);
                    if (viewModelCodeInputText != null) {
                        viewModelCodeInputTextValue = viewModelCodeInputText.getStringValue();
                    }
                }
                if ((dirtyFlags & 0x180200L) != 0) {
                    // viewModel.codeInput.maxLength
                    SafeDataInt viewModelCodeInputMaxLength = viewModelCodeInput != null ? viewModelCodeInput.getMaxLength() : null;
                    updateLiveDataRegistration(9, viewModelCodeInputMaxLength);
                    // For example, a null codeInput or a null maxLength gives safeUnbox(null) = 0,
                    // and that 0 is what setMaxLength later receives.
                    viewModelCodeInputMaxLengthValueUnboxed = ViewDataBinding.safeUnbox(viewModelCodeInputMaxLength != null ? viewModelCodeInputMaxLength.getIntValue() : null);
                }
                if ((dirtyFlags & 0x184000L) != 0) {
                    // viewModel.codeInput.label
                    SafeDataString viewModelCodeInputLabel = viewModelCodeInput != null ? viewModelCodeInput.getLabel() : null;
                    updateLiveDataRegistration(14, viewModelCodeInputLabel);
                    if (viewModelCodeInputLabel != null) {
                        viewModelCodeInputLabelValue = viewModelCodeInputLabel.getStringValue();
                    }
                }
                if ((dirtyFlags & 0x188000L) != 0) {
                    // viewModel.codeInput.hint
                    SafeDataString viewModelCodeInputHint = viewModelCodeInput != null ? viewModelCodeInput.getHint() : null;
                    updateLiveDataRegistration(15, viewModelCodeInputHint);
                    if (viewModelCodeInputHint != null) {
                        viewModelCodeInputHintValue = viewModelCodeInputHint.getStringValue();
                    }
                }
                // Focus listeners come from plain getters with no slot, so they are refreshed only
                // on bit 19 or 20. A listener replaced inside the field shows up only after
                // setViewModel or invalidateAll.
                if ((dirtyFlags & 0x180000L) != 0 && viewModelCodeInput != null) {
                    viewModelCodeInputFocusListener = viewModelCodeInput.getOnFocusChangeListener();
                }
                // 0x1c0000 is bits 20, 19 and 18, the slot of codeInput.inputType.
                if ((dirtyFlags & 0x1c0000L) != 0) {
                    // viewModel.codeInput.inputType
                    SafeDataInt viewModelCodeInputInputType = viewModelCodeInput != null ? viewModelCodeInput.getInputType() : null;
                    updateLiveDataRegistration(18, viewModelCodeInputInputType);
                    viewModelCodeInputInputTypeValueUnboxed = ViewDataBinding.safeUnbox(viewModelCodeInputInputType != null ? viewModelCodeInputInputType.getIntValue() : null);
                }
            }
            // 0x180c43 adds the numberInput slots 0, 1, 6, 10 and 11 (0x1 + 0x2 + 0x40 + 0x400 +
            // 0x800) to bits 19 and 20.
            if ((dirtyFlags & 0x180c43L) != 0) {
                // viewModel.numberInput
                InputFieldViewModel viewModelNumberInput = null;
                if (viewModel != null) {
                    viewModelNumberInput = viewModel.getNumberInput();
                }
                if ((dirtyFlags & 0x180001L) != 0) {
                    // viewModel.numberInput.inputType
                    SafeDataInt viewModelNumberInputInputType = viewModelNumberInput != null ? viewModelNumberInput.getInputType() : null;
                    updateLiveDataRegistration(0, viewModelNumberInputInputType);
                    viewModelNumberInputInputTypeValueUnboxed = ViewDataBinding.safeUnbox(viewModelNumberInputInputType != null ? viewModelNumberInputInputType.getIntValue() : null);
                }
                if ((dirtyFlags & 0x180002L) != 0) {
                    // viewModel.numberInput.maxLength
                    SafeDataInt viewModelNumberInputMaxLength = viewModelNumberInput != null ? viewModelNumberInput.getMaxLength() : null;
                    updateLiveDataRegistration(1, viewModelNumberInputMaxLength);
                    viewModelNumberInputMaxLengthValueUnboxed = ViewDataBinding.safeUnbox(viewModelNumberInputMaxLength != null ? viewModelNumberInputMaxLength.getIntValue() : null);
                }
                if ((dirtyFlags & 0x180040L) != 0) {
                    // viewModel.numberInput.label
                    SafeDataString viewModelNumberInputLabel = viewModelNumberInput != null ? viewModelNumberInput.getLabel() : null;
                    updateLiveDataRegistration(6, viewModelNumberInputLabel);
                    if (viewModelNumberInputLabel != null) {
                        viewModelNumberInputLabelValue = viewModelNumberInputLabel.getStringValue();
                    }
                }
                if ((dirtyFlags & 0x180000L) != 0 && viewModelNumberInput != null) {
                    viewModelNumberInputFocusListener = viewModelNumberInput.getOnFocusChangeListener();
                }
                if ((dirtyFlags & 0x180400L) != 0) {
                    // viewModel.numberInput.hint
                    SafeDataString viewModelNumberInputHint = viewModelNumberInput != null ? viewModelNumberInput.getHint() : null;
                    updateLiveDataRegistration(10, viewModelNumberInputHint);
                    if (viewModelNumberInputHint != null) {
                        viewModelNumberInputHintValue = viewModelNumberInputHint.getStringValue();
                    }
                }
                if ((dirtyFlags & 0x180800L) != 0) {
                    // viewModel.numberInput.text
                    SafeDataString viewModelNumberInputText = viewModelNumberInput != null ? viewModelNumberInput.getText() : null;
                    updateLiveDataRegistration(11, viewModelNumberInputText);
                    if (viewModelNumberInputText != null) {
                        viewModelNumberInputTextValue = viewModelNumberInputText.getStringValue();
                    }
                }
            }
            // The title bar's view model is also read by a plain getter, so it is reread only when
            // the view model is set or everything is invalidated.
            if ((dirtyFlags & 0x180000L) != 0 && viewModel != null) {
                viewModelTitleBar = viewModel.getTitleBar();
            }
            // 0x18009c adds the dateInput slots 2, 3, 4 and 7 (0x4 + 0x8 + 0x10 + 0x80). No input
            // type is read for dateInput, since no input type is ever set on dateView.
            if ((dirtyFlags & 0x18009cL) != 0) {
                // viewModel.dateInput
                InputFieldViewModel viewModelDateInput = null;
                if (viewModel != null) {
                    viewModelDateInput = viewModel.getDateInput();
                }
                if ((dirtyFlags & 0x180004L) != 0) {
                    // viewModel.dateInput.text
                    SafeDataString viewModelDateInputText = viewModelDateInput != null ? viewModelDateInput.getText() : null;
                    updateLiveDataRegistration(2, viewModelDateInputText);
                    if (viewModelDateInputText != null) {
                        viewModelDateInputTextValue = viewModelDateInputText.getStringValue();
                    }
                }
                if ((dirtyFlags & 0x180008L) != 0) {
                    // viewModel.dateInput.label
                    SafeDataString viewModelDateInputLabel = viewModelDateInput != null ? viewModelDateInput.getLabel() : null;
                    updateLiveDataRegistration(3, viewModelDateInputLabel);
                    if (viewModelDateInputLabel != null) {
                        viewModelDateInputLabelValue = viewModelDateInputLabel.getStringValue();
                    }
                }
                if ((dirtyFlags & 0x180010L) != 0) {
                    // viewModel.dateInput.hint
                    SafeDataString viewModelDateInputHint = viewModelDateInput != null ? viewModelDateInput.getHint() : null;
                    updateLiveDataRegistration(4, viewModelDateInputHint);
                    if (viewModelDateInputHint != null) {
                        viewModelDateInputHintValue = viewModelDateInputHint.getStringValue();
                    }
                }
                if ((dirtyFlags & 0x180000L) != 0 && viewModelDateInput != null) {
                    viewModelDateInputFocusListener = viewModelDateInput.getOnFocusChangeListener();
                }
                if ((dirtyFlags & 0x180080L) != 0) {
                    // viewModel.dateInput.maxLength
                    SafeDataInt viewModelDateInputMaxLength = viewModelDateInput != null ? viewModelDateInput.getMaxLength() : null;
                    updateLiveDataRegistration(7, viewModelDateInputMaxLength);
                    viewModelDateInputMaxLengthValueUnboxed = ViewDataBinding.safeUnbox(viewModelDateInputMaxLength != null ? viewModelDateInputMaxLength.getIntValue() : null);
                }
            }
            // 0x1b3100 adds the verifyInput slots 8, 12, 13, 16 and 17 (0x100 + 0x1000 + 0x2000 +
            // 0x10000 + 0x20000).
            if ((dirtyFlags & 0x1b3100L) != 0) {
                // viewModel.verifyInput
                InputFieldViewModel viewModelVerifyInput = null;
                if (viewModel != null) {
                    viewModelVerifyInput = viewModel.getVerifyInput();
                }
                if ((dirtyFlags & 0x180100L) != 0) {
                    // viewModel.verifyInput.maxLength
                    SafeDataInt viewModelVerifyInputMaxLength = viewModelVerifyInput != null ? viewModelVerifyInput.getMaxLength() : null;
                    updateLiveDataRegistration(8, viewModelVerifyInputMaxLength);
                    viewModelVerifyInputMaxLengthValueUnboxed = ViewDataBinding.safeUnbox(viewModelVerifyInputMaxLength != null ? viewModelVerifyInputMaxLength.getIntValue() : null);
                }
                if ((dirtyFlags & 0x180000L) != 0 && viewModelVerifyInput != null) {
                    viewModelVerifyInputFocusListener = viewModelVerifyInput.getOnFocusChangeListener();
                }
                if ((dirtyFlags & 0x181000L) != 0) {
                    // viewModel.verifyInput.hint
                    SafeDataString viewModelVerifyInputHint = viewModelVerifyInput != null ? viewModelVerifyInput.getHint() : null;
                    updateLiveDataRegistration(12, viewModelVerifyInputHint);
                    if (viewModelVerifyInputHint != null) {
                        viewModelVerifyInputHintValue = viewModelVerifyInputHint.getStringValue();
                    }
                }
                if ((dirtyFlags & 0x182000L) != 0) {
                    // viewModel.verifyInput.text
                    SafeDataString viewModelVerifyInputText = viewModelVerifyInput != null ? viewModelVerifyInput.getText() : null;
                    updateLiveDataRegistration(13, viewModelVerifyInputText);
                    if (viewModelVerifyInputText != null) {
                        viewModelVerifyInputTextValue = viewModelVerifyInputText.getStringValue();
                    }
                }
                if ((dirtyFlags & 0x190000L) != 0) {
                    // viewModel.verifyInput.label
                    SafeDataString viewModelVerifyInputLabel = viewModelVerifyInput != null ? viewModelVerifyInput.getLabel() : null;
                    updateLiveDataRegistration(16, viewModelVerifyInputLabel);
                    if (viewModelVerifyInputLabel != null) {
                        viewModelVerifyInputLabelValue = viewModelVerifyInputLabel.getStringValue();
                    }
                }
                // 0x1a0000 is bits 20, 19 and 17, the slot of verifyInput.inputType.
                if ((dirtyFlags & 0x1a0000L) != 0) {
                    // viewModel.verifyInput.inputType
                    SafeDataInt viewModelVerifyInputInputType = viewModelVerifyInput != null ? viewModelVerifyInput.getInputType() : null;
                    updateLiveDataRegistration(17, viewModelVerifyInputInputType);
                    viewModelVerifyInputInputTypeValueUnboxed = ViewDataBinding.safeUnbox(viewModelVerifyInputInputType != null ? viewModelVerifyInputInputType.getIntValue() : null);
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x180000L) != 0) {
            // The toolbar gets its view model here, before executeBindingsOn at the end, so the
            // toolbar's own pass already uses the new one.
            toolbarBinding.setViewModel(viewModelTitleBar);
            this.firstEditText.setOnFocusChangeListener(viewModelCodeInputFocusListener);
            this.secondEditText.setOnFocusChangeListener(viewModelNumberInputFocusListener);
            // dateInput is shown on dateView, a TextView, so its focus listener, hint, max
            // length and text all go there.
            this.dateView.setOnFocusChangeListener(viewModelDateInputFocusListener);
            this.thirdEditText.setOnFocusChangeListener(viewModelVerifyInputFocusListener);
        }
        // Each view setter from here on uses the same mask as the read that filled its local, so a
        // view is touched only when its source was reread.
        if ((dirtyFlags & 0x184000L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, viewModelCodeInputLabelValue);
        }
        // Bit 20 alone: the click listeners and the three watchers are attached once per full
        // rebind, and setViewModel does not reattach them. They read mViewModel when an event
        // happens, so they still reach a new view model.
        if ((dirtyFlags & 0x100000L) != 0) {
            this.confirmButton.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.firstEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.secondEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondTextWatcher);
            this.flexboxLayout.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.thirdEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, thirdTextWatcher);
        }
        if ((dirtyFlags & 0x188000L) != 0) {
            this.firstEditText.setHint(viewModelCodeInputHintValue);
        }
        // setInputType is skipped below API level 3. When the field or its value is missing, 0 is
        // applied as the input type.
        if ((dirtyFlags & 0x1c0000L) != 0 && getBuildSdkInt() >= 3) {
            this.firstEditText.setInputType(viewModelCodeInputInputTypeValueUnboxed);
        }
        if ((dirtyFlags & 0x180200L) != 0) {
            TextViewBindingAdapter.setMaxLength(this.firstEditText, viewModelCodeInputMaxLengthValueUnboxed);
        }
        // This also runs for the echo of text that firstTextWatcher has just stored.
        // TextViewBindingAdapter.setText leaves the view alone when the text is equal, so typing
        // is not disturbed.
        if ((dirtyFlags & 0x180020L) != 0) {
            TextViewBindingAdapter.setText(this.firstEditText, viewModelCodeInputTextValue);
        }
        if ((dirtyFlags & 0x180040L) != 0) {
            TextViewBindingAdapter.setText(this.secondLabelView, viewModelNumberInputLabelValue);
        }
        if ((dirtyFlags & 0x180400L) != 0) {
            this.secondEditText.setHint(viewModelNumberInputHintValue);
        }
        // Same API level guard for numberInput's input type.
        if ((dirtyFlags & 0x180001L) != 0 && getBuildSdkInt() >= 3) {
            this.secondEditText.setInputType(viewModelNumberInputInputTypeValueUnboxed);
        }
        if ((dirtyFlags & 0x180002L) != 0) {
            TextViewBindingAdapter.setMaxLength(this.secondEditText, viewModelNumberInputMaxLengthValueUnboxed);
        }
        if ((dirtyFlags & 0x180800L) != 0) {
            TextViewBindingAdapter.setText(this.secondEditText, viewModelNumberInputTextValue);
        }
        if ((dirtyFlags & 0x180008L) != 0) {
            TextViewBindingAdapter.setText(this.thirdLabelView, viewModelDateInputLabelValue);
        }
        if ((dirtyFlags & 0x180010L) != 0) {
            this.dateView.setHint(viewModelDateInputHintValue);
        }
        if ((dirtyFlags & 0x180080L) != 0) {
            TextViewBindingAdapter.setMaxLength(this.dateView, viewModelDateInputMaxLengthValueUnboxed);
        }
        // dateView has no watcher, so its text changes only when dateInput.text changes in the
        // view model.
        if ((dirtyFlags & 0x180004L) != 0) {
            TextViewBindingAdapter.setText(this.dateView, viewModelDateInputTextValue);
        }
        // verifyLabelView shows verifyInput.label, while thirdLabelView shows dateInput.label.
        if ((dirtyFlags & 0x190000L) != 0) {
            TextViewBindingAdapter.setText(this.verifyLabelView, viewModelVerifyInputLabelValue);
        }
        if ((dirtyFlags & 0x181000L) != 0) {
            this.thirdEditText.setHint(viewModelVerifyInputHintValue);
        }
        // Same API level guard for verifyInput's input type.
        if ((dirtyFlags & 0x1a0000L) != 0 && getBuildSdkInt() >= 3) {
            this.thirdEditText.setInputType(viewModelVerifyInputInputTypeValueUnboxed);
        }
        if ((dirtyFlags & 0x180100L) != 0) {
            TextViewBindingAdapter.setMaxLength(this.thirdEditText, viewModelVerifyInputMaxLengthValueUnboxed);
        }
        if ((dirtyFlags & 0x182000L) != 0) {
            TextViewBindingAdapter.setText(this.thirdEditText, viewModelVerifyInputTextValue);
        }
        // The toolbar binding runs last, after it was given its view model above. It runs on every
        // call, even one in which none of this binding's bits were set, so the toolbar's own
        // pending changes are also applied.
        executeBindingsOn(toolbarBinding);
    }

    /**
     * Receives clicks from both ClickHandler instances, with sourceId being the id each one was
     * built with. The view model is read at click time, so a click made before any view model is
     * set does nothing.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                cn.weldato.invoiceexperts.viewmodel.activity.ManualRecognitionVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Confirm button: asks the current view model to submit, with nothing passed
                    // from the view.
                    viewModel.submit();
                }
                break;
            }
            // Date row: fetches dateInput's onClick action, a Kotlin Function0, and invokes it.
            // Any missing link in that chain makes the click do nothing, and the returned Unit is
            // not used.
            case 1: {
                // localize variables for thread safety
                // viewModel
                cn.weldato.invoiceexperts.viewmodel.activity.ManualRecognitionVM viewModel = mViewModel;
                // viewModel.dateInput.userDefinedAction
                kotlin.jvm.functions.Function0<kotlin.Unit> viewModelDateInputUserDefinedAction = null;
                // viewModel.dateInput.userDefinedAction.invoke()
                kotlin.Unit viewModelDateInputUserDefinedActionInvoke = null;
                // viewModel.dateInput
                cn.weldato.invoiceexperts.viewmodel.filter.InputFieldViewModel viewModelDateInput = null;
                // viewModel.dateInput != null
                boolean viewModelDateInputJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.dateInput.userDefinedAction != null
                boolean viewModelDateInputUserDefinedActionJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelDateInput = viewModel.getDateInput();

                    viewModelDateInputJavaLangObjectNull = (viewModelDateInput) != (null);
                    if (viewModelDateInputJavaLangObjectNull) {

                        viewModelDateInputUserDefinedAction = viewModelDateInput.getOnClick();

                        viewModelDateInputUserDefinedActionJavaLangObjectNull = (viewModelDateInputUserDefinedAction) != (null);
                        if (viewModelDateInputUserDefinedActionJavaLangObjectNull) {

                            viewModelDateInputUserDefinedActionInvoke = viewModelDateInputUserDefinedAction.invoke();
                        }
                    }
                }
                break;
            }
        }
    }
}
