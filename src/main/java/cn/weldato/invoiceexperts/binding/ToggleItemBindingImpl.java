/*
 * Binds a CheckableItemVM to a checkbox inside a frame, in both directions. executeBindings sets
 * the box's checked state from the view model's observable checked value and its label from
 * itemName. On a full rebind it also installs chkItemcheckedAttrChanged, which writes the box's
 * new state back into that observable. Because the observable sits in local slot 0, a change from
 * either side ends in onCheckedChanged marking bit 0x1 and a rebind of the checked state only.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import cn.weldato.invoiceexperts.viewmodel.invoicetype.CheckableItemVM;

public class ToggleItemBindingImpl extends ToggleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout frameContainer;
    @NonNull
    private final CheckBox chkItem;

    /**
     * Bits: 0x1 checked changed, 0x2 view model replaced, 0x4 full rebind; the constructor's
     * invalidateAll sets 0x4 in place of the -1 start value.
     */
    private long mDirtyFlags = -1L;

    public ToggleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ToggleItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // One local field slot, used for viewModel.checked.
        super(bindingComponent, root, 1);
        this.frameContainer = (FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        this.chkItem = (CheckBox) bindings[1];
        this.chkItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((CheckableItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CheckableItemVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCheckedChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onCheckedChanged(ObservableBoolean observable, int FieldId) {
        // Only a whole-object change, fieldId 0, counts; returning true makes the library schedule
        // a rebind.
        if (FieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelItemName = null;
        boolean viewModelCheckedGet = false;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckableItemVM viewModel = this.viewModel;
        ObservableBoolean viewModelChecked = null;

        // Any of the three bits re-reads checked. Registration runs even for a null value, so a
        // new view model's observable replaces the old one's listener.
        if ((dirtyFlags & 0x7L) != 0) {


            // read viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // read viewModel
            CheckableItemVM viewModel1 = viewModel;


            // read viewModel != null
            viewModelJavaLangObjectNull = (viewModel1) != (null);
            if (viewModelJavaLangObjectNull) {


                // read viewModel.checked
                viewModelChecked = viewModel1.getChecked();
            }
            updateRegistration(0, viewModelChecked);


            // A null view model or null checked field leaves viewModelCheckedGet false, so the box
            // is unchecked.
            if (viewModelChecked != null) {
                // read viewModel.checked.get()
                viewModelCheckedGet = viewModelChecked.get();
            }

            // itemName is a plain value and is not observed, so it is read only when the view
            // model was replaced or on a full rebind, not when just checked changed.
            if ((dirtyFlags & 0x6L) != 0) {

                // read viewModel.itemName
                if(viewModel != null) {
                    viewModelItemName = viewModel.getItemName();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.chkItem, viewModelCheckedGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.chkItem, viewModelItemName);
        }
        // The inverse listener is installed only on a full rebind; it does not depend on the view
        // model, which it reads each time it fires.
        if ((dirtyFlags & 0x4L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.chkItem, (CompoundButton.OnCheckedChangeListener)null, chkItemcheckedAttrChanged);
        }
    }

    /**
     * Created as a field, so it exists before the constructor's invalidateAll leads to the first
     * pass that installs it. Whenever the box's checked state changes, it copies isChecked() into
     * viewModel.checked. That observable then notifies slot 0, and the rebind it causes pushes the
     * same value back to the box. With a null view model or null checked field the change is not
     * recorded.
     */
    private  InverseBindingListener chkItemcheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.checked
            boolean callbackArg_0 = chkItem.isChecked();
            // viewModel
            CheckableItemVM viewModel1 = viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.checked
            ObservableBoolean viewModelChecked = null;



            viewModelJavaLangObjectNull = (viewModel1) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelChecked = viewModel1.getChecked();

                if (viewModelChecked != null) {
                    viewModelChecked.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
}
