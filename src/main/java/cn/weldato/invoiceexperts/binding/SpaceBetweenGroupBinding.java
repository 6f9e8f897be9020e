/*
 * Binds an ItemListVM to a single TextSpaceBetweenGroup view. Setting the view model, or a change
 * in its selected-index ObservableField, sets bits in mDirtyFlags. executeBindings takes and
 * clears them, hands the item array to the binding component's TextSpaceBetweenAdapter and applies
 * the selected index as the view's visibility. A click on the group reaches onClick, which calls
 * reset on the view model.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.weldato.invoiceexperts.databinding.adapter.TextSpaceBetweenAdapter;
import cn.weldato.invoiceexperts.generated.callback.ClickHandler;
import cn.weldato.invoiceexperts.viewmodel.invoicetype.InvoiceTypeItemViewModel;
import cn.weldato.invoiceexperts.viewmodel.invoicetype.ItemListVM;

public class SpaceBetweenGroupBinding extends SpaceBetweenBindingBase implements ClickHandler.Listener {

    private static final IncludedLayouts sIncludedLayouts = null;

    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final cn.weldato.invoiceexperts.view.TextSpaceBetweenGroup spaceGroup;

    @Nullable
    private final android.view.View.OnClickListener clickListener;

    /**
     * Bit 1 is the selected-index observable, bit 2 the view model and bit 4 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public SpaceBetweenGroupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1,
                sIncludedLayouts, sViewsWithIds));
    }

    private SpaceBetweenGroupBinding(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // One local field slot, 0, holds the selected-index observable.
        super(bindingComponent, root, 1);

        // Construction fails when the binding component cannot supply the TextSpaceBetweenAdapter
        // that executeBindings uses for the item contents.
        ensureBindingComponentIsNotNull(TextSpaceBetweenAdapter.class);

        this.spaceGroup = (cn.weldato.invoiceexperts.view.TextSpaceBetweenGroup) bindings[0];
        this.spaceGroup.setTag(null);

        setRootTag(root);

        // onClick ignores the id, so 1 only identifies this single click source.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 matches all three masks checked in executeBindings (7, 6 and 4), so the next pass
            // writes everything and attaches the click listener.
            mDirtyFlags = 4L;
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
        // Only variable id 3 is handled; any other id returns false.
        if (3 == variableId) {
            setViewModel((cn.weldato.invoiceexperts.viewmodel.invoicetype.ItemListVM) variable);
            native_setVariable = true;
        }
        return native_setVariable;
    }

    public void setViewModel(@Nullable ItemListVM viewModel) {
        this.mViewModel = viewModel;

        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCountChanged((android.databinding.ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onCountChanged(android.databinding.ObservableField<Integer> selectedIndex, int fieldId) {
        // Only fieldId 0 sets bit 1; a selected-index change then refreshes the visibility without
        // reading the items again.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        int selectedIndexGet = 0;
        InvoiceTypeItemViewModel[] viewModelItems = null;
        Integer selectedIndexInt = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        cn.weldato.invoiceexperts.viewmodel.invoicetype.ItemListVM viewModel = mViewModel;
        android.databinding.ObservableField<Integer> selectedIndex = null;

        if ((dirtyFlags & 7) != 0) {
            // Mask 6 leaves out bit 1, so the item array is read again only for a new view model
            // or a full invalidation; on a selected-index change alone viewModelItems stays null,
            // but the contents block below uses the same mask and is skipped.
            if ((dirtyFlags & 6) != 0) {
                if (viewModel != null) {
                    viewModelItems = viewModel.getItems();
                }
            }
            if (viewModel != null) {
                selectedIndex = viewModel.getSelectedIndex();
            }
            // Registering slot 0 again follows the current observable, so a replaced
            // selected-index field keeps notifying this binding.
            updateRegistration(0, selectedIndex);

            if (selectedIndex != null) {
                selectedIndexInt = selectedIndex.get();
            }
            // A null view model, observable or value unboxes to 0.
            selectedIndexGet = ViewDataBinding.safeUnbox(selectedIndexInt);
        }
        if ((dirtyFlags & 6) != 0) {
            // The adapter receives null items when the view model is null.
            mBindingComponent.getTextSpaceBetweenAdapter().setContents(this.spaceGroup, viewModelItems);
        }
        if ((dirtyFlags & 4) != 0) {
            this.spaceGroup.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 7) != 0) {
            this.spaceGroup.setVisibility(selectedIndexGet);
        }
    }

    @Override
    public final void onClick(int i, android.view.View view) {
        // A null view model makes the click do nothing.
        ItemListVM viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.reset();
        }
    }
}
