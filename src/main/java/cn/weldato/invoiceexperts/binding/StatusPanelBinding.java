/*
 * Binds an ItemVM to a status panel made of three icons, one text view and one view whose
 * visibility is set directly. The icons are shown or hidden by the view model's enabled, checked
 * and selected flags, the text view shows its text, and the other view takes its visibility value.
 * All five values are observables: executeBindings registers each in its own local slot, 0 to 4.
 * When one changes, onFieldChange marks only that value's bit, so the next pass updates only the
 * views that depend on it, while setViewModel and invalidateAll mark wider bits that rebind
 * everything.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.weldato.invoiceexperts.R;
import cn.weldato.invoiceexperts.viewmodel.item.ItemVM;

public class StatusPanelBinding extends FrameLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ImageView iconFirst;
    @NonNull
    private final ImageView iconSecond;
    @NonNull
    private final ImageView iconThird;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;

    /**
     * Bits: 0x1 visibility, 0x2 selected, 0x4 checked, 0x8 enabled, 0x10 text, 0x20 view model
     * replaced, 0x40 full rebind. Each branch mask in executeBindings is one value bit plus 0x60.
     */
    private long mDirtyFlags = -1L;

    static {
        // fl_content has only an id, so it is put in slot 6, from which the constructor passes it
        // to FrameLayoutBinding as the FrameLayout.
        sViewsWithIds.put(R.id.fl_content, 6);
    }

    public StatusPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private StatusPanelBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // Five local observable slots, matching the five cases of onFieldChange and the five
        // updateRegistration calls.
        super(bindingComponent, root, 5, (FrameLayout) bindings[6]);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        this.iconFirst = (ImageView) bindings[1];
        this.iconFirst.setTag(null);
        this.iconSecond = (ImageView) bindings[2];
        this.iconSecond.setTag(null);
        this.iconThird = (ImageView) bindings[3];
        this.iconThird.setTag(null);
        mboundView4 = (TextView) bindings[4];
        mboundView4.setTag(null);
        mboundView5 = (TextView) bindings[5];
        mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is 0x40, a bit present in all five masks, so the next pass re-reads and
            // re-registers all five observables.
            mDirtyFlags = 64L;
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
        // 1 is the id setViewModel notifies with; other ids return false and change nothing.
        if (1 == variableId) {
            setViewModel((ItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ItemVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x20 is in every mask too, so a new view model moves all five registrations to its
            // own observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable notifies, with localFieldId being the slot given to
        // updateRegistration; returning true makes the library schedule a rebind. For example, a
        // change to the checked observable in slot 2 marks only 0x4, so the next pass runs just
        // the 0x64 branch and updates only iconSecond.
        switch (localFieldId) {
            case 0:
                return onCountChanged((ObservableInt) object, fieldId);
            case 1:
                return onFirstFlagChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onSecondFlagChanged((ObservableBoolean) object, fieldId);
            case 3:
                return onThirdFlagChanged((ObservableBoolean) object, fieldId);
            case 4:
                return onTitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onCountChanged(ObservableInt observable, int FieldId) {
        // fieldId 0 means the whole observable changed; any other property id is ignored and
        // returns false, so no rebind follows.
        if (FieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 1, the selected observable registered in executeBindings, and marks bit 0x2.
     */
    private boolean onFirstFlagChanged(ObservableBoolean observable, int FieldId) {
        if (FieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 2, the checked observable, and marks bit 0x4.
     */
    private boolean onSecondFlagChanged(ObservableBoolean observable, int FieldId) {
        if (FieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 3, the enabled observable, and marks bit 0x8.
     */
    private boolean onThirdFlagChanged(ObservableBoolean observable, int FieldId) {
        if (FieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 4, the text field, and marks bit 0x10.
     */
    private boolean onTitleChanged(ObservableField<String> observable, int FieldId) {
        if (FieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelVisibility = 0;
        int iconFirstVisibility = 0;
        int iconSecondVisibility = 0;
        int iconThirdVisibility = 0;
        String viewModelText = null;
        synchronized (this) {
            // Flags are taken and cleared under the lock, so a notification arriving during the
            // pass survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemVM viewModel = this.viewModel;

        // 0x7f covers all seven meaningful bits; when none is set nothing is read and no view is
        // touched.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                ObservableInt viewModelVisibility1 = null;
                if (viewModel != null) {
                    viewModelVisibility1 = viewModel.getVisibility();
                }
                // Registration runs even when the observable is null, which drops any listener
                // left on the previous view model's observable; with a null view model the value
                // stays 0, which is View.VISIBLE.
                updateRegistration(0, viewModelVisibility1);

                if (viewModelVisibility1 != null) {
                    viewModelVisibility = viewModelVisibility1.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableBoolean viewModelSelected = null;
                if (viewModel != null) {
                    viewModelSelected = viewModel.getSelected();
                }
                updateRegistration(1, viewModelSelected);

                // A null view model or null flag counts as false, so the icon it drives becomes
                // GONE.
                boolean viewModelSelectedGet = false;
                if (viewModelSelected != null) {
                    viewModelSelectedGet = viewModelSelected.get();
                }

                if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModelSelectedGet) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // read viewModel.selected ? View.VISIBLE : View.GONE
                iconThirdVisibility = ((viewModelSelectedGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableBoolean viewModelChecked = null;
                if (viewModel != null) {
                    viewModelChecked = viewModel.getChecked();
                }
                updateRegistration(2, viewModelChecked);

                boolean viewModelCheckedGet = false;
                if (viewModelChecked != null) {
                    viewModelCheckedGet = viewModelChecked.get();
                }

                if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModelCheckedGet) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }

                // read viewModel.checked ? View.VISIBLE : View.GONE
                iconSecondVisibility = ((viewModelCheckedGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableBoolean viewModelEnabled = null;
                if (viewModel != null) {
                    viewModelEnabled = viewModel.getEnabled();
                }
                updateRegistration(3, viewModelEnabled);

                boolean viewModelEnabledGet = false;
                if (viewModelEnabled != null) {
                    viewModelEnabledGet = viewModelEnabled.get();
                }

                if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModelEnabledGet) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // read viewModel.enabled ? View.VISIBLE : View.GONE
                iconFirstVisibility = ((viewModelEnabledGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField<String> viewModelText1 = null;
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText1 = viewModel.getText();
                }
                // A null text field unregisters slot 4 and leaves viewModelText null, which clears
                // mboundView4.
                updateRegistration(4, viewModelText1);

                if (viewModelText1 != null) {
                    // read viewModel.text.get()
                    viewModelText = viewModelText1.get();
                }
            }
        }
        // Each view is written only when its own value bit or 0x60 is set: iconFirst follows
        // enabled, iconSecond follows checked and iconThird follows selected.
        if ((dirtyFlags & 0x68L) != 0) {
            this.iconFirst.setVisibility(iconFirstVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.iconSecond.setVisibility(iconSecondVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.iconThird.setVisibility(iconThirdVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // mboundView5 takes the raw int from viewModel.visibility, so that value has to be one
            // of the View visibility constants.
            this.mboundView5.setVisibility(viewModelVisibility);
        }
    }
}
