/*
 * Binds a layout with a root FrameLayout and a ViewPager to a GuideVM without any expressions. It
 * only locates the two views, stores the view model and clears the dirty flags, so nothing in the
 * views follows the view model.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import cn.weldato.invoiceexperts.R;

public class GuideBindingImpl extends GuideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // R.id.vp goes to slot 1 and the root FrameLayout is slot 0, giving the 2 slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.vp, 1);
    }
    // views
    @NonNull
    private final FrameLayout rootFrame;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public GuideBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private GuideBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, since nothing is registered for changes.
        super(bindingComponent, root, 0
            , (android.support.v4.view.ViewPager) bindings[1]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
            if (4 == variableId) {
                setViewModel((cn.weldato.invoiceexperts.viewmodel.activity.GuideVM) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Only stores the view model; no dirty bit, notification or rebind follows.
     */
    public void setViewModel(@Nullable cn.weldato.invoiceexperts.viewmodel.activity.GuideVM ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registrations there are no field changes to handle.
        return false;
    }


    @Override
    protected void executeBindings() {
        // Clears the pending flags; neither invalidateAll's 0x2 nor the initial -1 leads to any
        // view update.
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
