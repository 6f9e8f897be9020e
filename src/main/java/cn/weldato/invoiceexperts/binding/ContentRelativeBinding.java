/*
 * Binds a MessageItemVM to a relative layout with two text views: the first shows the view model's
 * date and the second its message. setViewModel sets dirty bit 0x1 and invalidateAll sets 0x2;
 * executeBindings takes and clears the flags under the object lock and, when either bit is set,
 * rereads both strings and applies them. No observables are registered, so the views change only
 * when a view model is set or everything is invalidated.
 */
package cn.weldato.invoiceexperts.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.weldato.invoiceexperts.R;

public class ContentRelativeBinding extends ContentFrameBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The fl_line and ll_content views are found by id into slots 3 and 4 and handed to the
        // superclass; slots 0 to 2 hold the root and the two text views, found through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_line, 3);
        sViewsWithIds.put(R.id.ll_content, 4);
    }

    @NonNull
    private final android.widget.RelativeLayout relativeLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView valueText;

    // dirty flag
    private long mDirtyFlags = -1L;

    public ContentRelativeBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ContentRelativeBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots means nothing inside the view model is watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
        );
        this.relativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.relativeLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.valueText = (android.widget.TextView) bindings[2];
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the initial -1 with bit 0x2, which mask 0x3 in executeBindings treats the
            // same as a newly set view model.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is handled; any other id returns false and a value that is not a
        // MessageItemVM fails the cast.
        if (3 == variableId) {
            setViewModel((cn.weldato.invoiceexperts.viewmodel.invoicetype.MessageItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable cn.weldato.invoiceexperts.viewmodel.invoicetype.MessageItemVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock lets a setViewModel that arrives during
            // this pass mark the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.weldato.invoiceexperts.viewmodel.invoicetype.MessageItemVM viewModel = this.viewModel;
        java.lang.String viewModelDate = null;
        java.lang.String viewModelMessage = null;

        // With a null view model both strings stay null, so both text views are cleared.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.date
                viewModelDate = viewModel.getDate();
                // read viewModel.message
                viewModelMessage = viewModel.getMessage();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelMessage);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
