/*
 * Wires the confirm text of layout_export2 to the bound SimpleConfirmViewModel. The click listener
 * is built once in the constructor and attached only on a full rebind. onClick reads the view
 * model at click time, so a new view model takes effect without a rebind, and a null one ignores
 * clicks.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.weldato.invoiceexperts.generated.callback.ClickHandler;
import cn.weldato.invoiceexperts.viewmodel.filter.SimpleConfirmViewModel;

/**
 * Binds layout_export2: the confirm text calls confirm. Bit 0x1 is the view model, 0x2 a full
 * rebind.
 */
public class LayoutExport2BindingImpl extends LayoutExport2Binding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final View.OnClickListener confirmClickListener;
    private long mDirtyFlags = -1L;

    public LayoutExport2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 tagged views: the root at index 0 and the confirm text at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutExport2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so nothing inside the view model is watched for changes.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmText.setTag(null);
        setRootTag(root);
        // Id 1 is the source id that onClick checks for the confirm text.
        confirmClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // 4 is the viewModel variable here; any other id is refused with false.
        if (4 == variableId) {
            setViewModel((SimpleConfirmViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SimpleConfirmViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only 0x2, set by invalidateAll, attaches the listener. setViewModel's 0x1 needs no view
        // work because onClick reads the field itself.
        if ((dirtyFlags & 0x2L) != 0) {
            this.confirmText.setOnClickListener(confirmClickListener);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        SimpleConfirmViewModel viewModel = this.viewModel;
        // A click before any view model is set, or after it is set to null, does nothing.
        if (sourceId == 1 && viewModel != null) {
            viewModel.confirm();
        }
    }
}
