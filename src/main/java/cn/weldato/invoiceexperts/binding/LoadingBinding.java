/*
 * Binds a loading panel to an ItemViewModel: a progress bar shown while the model's loading flag
 * is true, a message text hidden when empty, and an icon image. Each of the model's three
 * observable fields is registered under its own local id, so a change arrives in onFieldChange,
 * sets one dirty bit and requests a rebind; setViewModel sets a bit covering all three.
 * executeBindings then reads the dirty bits, re-reads only the affected fields and updates just
 * the matching views.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.ObservableField;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.weldato.invoiceexperts.viewmodel.item.ItemViewModel;

public class LoadingBinding extends LoadingBindingBase {
 
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings fills slot 4 with the view whose id is rl_center_area; the other slots are
        // filled by mapBindings from the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.weldato.invoiceexperts.R.id.rl_center_area, 4);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    public LoadingBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Five slots are scanned from the view tree before the private constructor assigns them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LoadingBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Three local fields are reserved, one each for the loading, message and icon observables
        // registered in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.image.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0x10 still matches each mask in executeBindings (0x19, 0x1a,
                // 0x1c), so the next pass refreshes every view and replaces any pending bits.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the only one this layout accepts; any other id returns false so the
        // caller can tell it was not applied.
        if (3 == variableId) {
            setViewModel((cn.weldato.invoiceexperts.viewmodel.item.ItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setViewModel(@Nullable cn.weldato.invoiceexperts.viewmodel.item.ItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 falls inside all three masks, so swapping the model re-reads loading,
            // message and icon and moves each registration to the new model's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id matches the slot passed to updateRegistration: 0 loading, 1 message, 2
        // icon. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMessage((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIcon((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(android.databinding.ObservableField<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Field id 0 is the whole-value change an ObservableField sends on set; other ids leave
        // the flags alone and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessage(android.databinding.ObservableField<java.lang.String> ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(android.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelIcon, int fieldId) {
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
            // The flags are copied and cleared under the lock, so a change arriving while views
            // are updated sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemViewModel viewModel = this.viewModel;
        int messageVisibility = 0;
        int loadingVisibility = 0;
        java.lang.String message = null;
        Drawable icon = null;
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is initial binding, model swap or loading change; for example a set on the
            // loading field leaves flags 0x1, and 0x1 & 0x19 is nonzero while 0x1 & 0x1a is zero,
            // so the message is left alone.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                }
                // Registering null, when there is no model, drops any observer left on a previous
                // model's field.
                updateRegistration(0, viewModelLoading);
                // safeUnbox turns a missing model, field or value into false, which hides the
                // progress bar.
                boolean loading = safeUnbox(viewModelLoading != null ? viewModelLoading.get() : null);
                if ((dirtyFlags & 0x19L) != 0) {
                    if (loading) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // progress bar is shown only while loading
                loadingVisibility = loading ? 0 : 8;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<String> viewModelMessage = null;
                if (viewModel != null) {
                    viewModelMessage = viewModel.getMessage();
                }
                updateRegistration(1, viewModelMessage);
                if (viewModelMessage != null) {
                    message = viewModelMessage.get();
                }
                // TextUtils.isEmpty treats a null or zero-length message alike, so a missing model
                // also hides the message.
                boolean messageEmpty = TextUtils.isEmpty(message);
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (messageEmpty) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // message text is hidden when empty
                messageVisibility = !messageEmpty ? 0 : 8;
            }
            // 0x1c is initial binding, model swap or icon change.
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<Drawable> viewModelIcon = null;
                if (viewModel != null) {
                    viewModelIcon = viewModel.getIcon();
                }
                updateRegistration(2, viewModelIcon);
                if (viewModelIcon != null) {
                    icon = viewModelIcon.get();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.image, icon);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // 0 and 8 are View.VISIBLE and View.GONE, so a hidden bar takes no space.
            this.mboundView2.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The text and its visibility are written together because both come from the same
            // read of the message.
            TextViewBindingAdapter.setText(this.mboundView3, message);
            this.mboundView3.setVisibility(messageVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getLoading()
        flag 1 (0x2L): viewModel.getMessage()
        flag 2 (0x4L): viewModel.getIcon()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): initial binding
      flag mapping end*/
}
