/*
 * Keeps an ImageView in step with an ImageItemViewModel's observable drawable id. setItem and
 * onFieldChange mark dirty bits and request a rebind. executeBindings then takes and clears the
 * bits under the lock, re-registers slot 0 on the current srcRes and sets the image. Because
 * updateRegistration replaces what slot 0 watches, setting a new item stops changes on the old
 * item's srcRes from reaching this binding.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.weldato.invoiceexperts.viewmodel.filter.ImageItemViewModel;

/**
 * Binds layout_empty_page: the image shows the item's srcRes drawable and follows its changes.
 * Bit 0x1 is srcRes, 0x2 the item, 0x4 a full rebind.
 */
public class LayoutEmptyPageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @Bindable
    protected ImageItemViewModel item;
    /**
     * Starts at -1, all bits, until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public LayoutEmptyPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds 2 tagged views, the root LinearLayout at index 0 and the image at 1;
        // with no includes or id lookup, both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutEmptyPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0, the item's srcRes.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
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
        // 3 is the item variable; any other id returns false, so the caller learns that this
        // layout lacks it.
        if (3 == variableId) {
            setItem((ImageItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ImageItemViewModel item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public ImageItemViewModel getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with fieldId 0 counts; fieldId 0 is the whole-object change that
        // ObservableInt.set sends. Returning true makes the library schedule a rebind.
        if (localFieldId == 0 && fieldId == 0) {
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
        synchronized (this) {
            // Copying and zeroing the bits in one lock means a change that lands during this pass
            // sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImageItemViewModel item = this.item;
        ObservableInt srcRes = null;
        int srcResValue = 0;
        // 0x7 covers every bit, so a new item, a srcRes change or a full rebind all read srcRes
        // again. For example, a null item gives a null srcRes, slot 0 stops watching anything, and
        // srcResValue stays 0.
        if ((dirtyFlags & 0x7L) != 0) {
            if (item != null) {
                srcRes = item.getSrcRes();
            }
            updateRegistration(0, srcRes);
            if (srcRes != null) {
                srcResValue = srcRes.get();
            }
            // 0 clears the image, as setImageResource does for an absent resource.
            this.imageView.setImageResource(srcResValue);
        }
    }
}
