/*
 * Binds a DateLimitItemVM to a card with four text views showing its date, time limit, source and
 * limit, and colors all four by the view model's state. setViewModel sets dirty bit 0x1 and
 * invalidateAll sets 0x2; executeBindings takes and clears them under the object lock and, if
 * either is set, reads every field once and writes texts and colors. Colors, and the first text,
 * go through the StringWeaverAdapter from the binding component, so construction needs a component
 * that provides one. Nothing is observed, so later changes inside the view model show only after
 * another setViewModel or invalidateAll.
 */
package cn.weldato.invoiceexperts.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.weldato.invoiceexperts.R;
import cn.weldato.invoiceexperts.databinding.adapter.StringWeaverAdapter;

public class ItemLimitBindingImpl extends ItemLimitBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No ids are mapped: all five views are located through their layout tags into slots 0 to 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.support.v7.widget.CardView cardView;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView subtitleText;
    @NonNull
    private final android.widget.TextView valueText;
    @NonNull
    private final android.widget.TextView amountText;

    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemLimitBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots match the five views read by the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemLimitBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // executeBindings calls mBindingComponent.getStringWeaverAdapter() on every pass, so a
        // missing binding component is rejected here at construction instead of at the first bind.
        ensureBindingComponentIsNotNull(StringWeaverAdapter.class);
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.valueText = (android.widget.TextView) bindings[3];
        this.valueText.setTag(null);
        this.amountText = (android.widget.TextView) bindings[4];
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the initial -1 with bit 0x2, which mask 0x3 treats the same as a new view
            // model, so the constructor's call fills every view.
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
        // DateLimitItemVM fails the cast.
        if (3 == variableId) {
            setViewModel((cn.weldato.invoiceexperts.viewmodel.invoicetype.DateLimitItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable cn.weldato.invoiceexperts.viewmodel.invoicetype.DateLimitItemVM ViewModel) {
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
            // Copying and zeroing under the lock keeps bits set during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.weldato.invoiceexperts.viewmodel.invoicetype.DateLimitItemVM viewModel = this.viewModel;
        java.lang.String viewModelTimeLimit = null;
        java.lang.String viewModelDate = null;
        java.lang.String viewModelSource = null;
        java.lang.String viewModelLimit = null;
        int viewModelState = 0;
        boolean viewModelStateInt0x1 = false;
        int viewModelStateInt0x1Viewcoloramount = 0;
        int viewModelStateInt0x1Viewcolortitle = 0;
        int viewModelStateInt0x1Viewcolorvalue = 0;
        int viewModelStateInt0x1Viewcolorsubtitle = 0;

        // With a null view model state stays 0 and all strings stay null, so the texts are cleared
        // and the views take the colors for a state other than 1.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.state
                viewModelState = viewModel.getState();
                // read viewModel.timeLimit
                viewModelTimeLimit = viewModel.getTimeLimit();
                // read viewModel.date
                viewModelDate = viewModel.getDate();
                // read viewModel.source
                viewModelSource = viewModel.getSource();
                // read viewModel.limit
                viewModelLimit = viewModel.getLimit();
            }

            // read viewModel.state == 1
            viewModelStateInt0x1 = ((viewModelState) == (1));

            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelStateInt0x1) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }

            // read viewModel.state == 1 ? @color/colorContentText : @color/colorImportantNumber
            viewModelStateInt0x1Viewcoloramount = (viewModelStateInt0x1) ? getColorFromResource(amountText, R.color.colorContentText) : getColorFromResource(amountText, R.color.colorImportantNumber);
            // read viewModel.state == 1 ? @color/colorContentText : @color/colorMainText
            viewModelStateInt0x1Viewcolortitle = (viewModelStateInt0x1) ? getColorFromResource(titleText, R.color.colorContentText) : getColorFromResource(titleText, R.color.colorMainText);
            // read viewModel.state == 1 ? @color/colorContentText : @color/colorMainText
            viewModelStateInt0x1Viewcolorvalue = (viewModelStateInt0x1) ? getColorFromResource(valueText, R.color.colorContentText) : getColorFromResource(valueText, R.color.colorMainText);
            // read viewModel.state == 1 ? @color/colorContentText : @color/colorMainText
            viewModelStateInt0x1Viewcolorsubtitle = (viewModelStateInt0x1) ? getColorFromResource(subtitleText, R.color.colorContentText) : getColorFromResource(subtitleText, R.color.colorMainText);
        }
        // Each color is resolved against its own view's context; for example state 1 colors all
        // four views colorContentText, while state 0 or 2 colors the last view
        // colorImportantNumber and the other three colorMainText.
        if ((dirtyFlags & 0x3L) != 0) {
            // The first view is colored and then given viewModel.date through setWeaver with a
            // null third argument; the other three get their text through the plain TextView
            // adapter and their color through the StringWeaverAdapter.
            this.mBindingComponent.getStringWeaverAdapter().setTextColor(this.titleText, viewModelStateInt0x1Viewcolortitle);
            this.mBindingComponent.getStringWeaverAdapter().setWeaver(this.titleText, viewModelDate, null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelTimeLimit);
            this.mBindingComponent.getStringWeaverAdapter().setTextColor(this.subtitleText, viewModelStateInt0x1Viewcolorsubtitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelSource);
            this.mBindingComponent.getStringWeaverAdapter().setTextColor(this.valueText, viewModelStateInt0x1Viewcolorvalue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, viewModelLimit);
            this.mBindingComponent.getStringWeaverAdapter().setTextColor(this.amountText, viewModelStateInt0x1Viewcoloramount);
        }
    }

    /**
     * There are no observable slots, so no field change ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
