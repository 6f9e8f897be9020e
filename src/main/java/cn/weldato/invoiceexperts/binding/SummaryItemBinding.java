/*
 * Binds a StyledTextItemVM to a row of four text views, setting the text, color and size of each
 * from the view model's label, value, extra and hint values, and also sets a top padding on the
 * row. No observable is registered: setViewModel or invalidateAll marks a bit and requests a
 * rebind. executeBindings then reads all thirteen values at once and writes them all. Text colors
 * go through the binding component's StringWeaverAdapter, while text and size use the platform's
 * TextViewBindingAdapter.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.weldato.invoiceexperts.databinding.adapter.StringWeaverAdapter;
import cn.weldato.invoiceexperts.viewmodel.invoicetype.StyledTextItemVM;

public class SummaryItemBinding extends DetailItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views exist, so mapBindings finds all five slots by tag: slot 0 is the container
     * and slots 1 to 4 are the text views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView detailOne;
    @NonNull
    private final TextView detailTwo;
    @NonNull
    private final TextView detailThree;
    @NonNull
    private final TextView detailFour;

    /**
     * Bit 0x1 marks a replaced view model and 0x2 a full rebind; the constructor's invalidateAll
     * replaces the -1 start value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public SummaryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SummaryItemBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // The local field count is 0, so no observable is ever registered and onFieldChange never
        // has work.
        super(bindingComponent, root, 0);
        // Fails at construction when the binding component has no StringWeaverAdapter, since
        // executeBindings calls getStringWeaverAdapter.
        ensureBindingComponentIsNotNull(StringWeaverAdapter.class);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.detailOne = (TextView) bindings[1];
        this.detailOne.setTag(null);
        this.detailTwo = (TextView) bindings[2];
        this.detailTwo.setTag(null);
        this.detailThree = (TextView) bindings[3];
        this.detailThree.setTag(null);
        this.detailFour = (TextView) bindings[4];
        this.detailFour.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 already falls in the only mask, 0x3, so assigning it is enough for a full pass.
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
        // 3 is the id setViewModel notifies with; any other id returns false and changes nothing.
        if (3 == variableId) {
            setViewModel((StyledTextItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable StyledTextItemVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Marks 0x1 and requests a rebind. Later changes made inside the same view model stay
            // unseen until this or invalidateAll runs again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelExtraColor = 0;
        float viewModelLabelSize = 0;
        String viewModelLabelText = null;
        float viewModelHintSize = 0;
        int viewModelMaxLines = 0;
        float viewModelValueSize = 0;
        int viewModelLabelColor = 0;
        String viewModelValueText = null;
        float viewModelExtraSize = 0;
        int viewModelValueColor = 0;
        String viewModelExtraText = null;
        String viewModelHintText = null;
        int viewModelHintColor = 0;
        synchronized (this) {
            // Taken and cleared under the lock, so a bit set while the pass runs is left for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StyledTextItemVM viewModel = this.viewModel;

        // Either bit reads all thirteen values. With a null view model every text is null and
        // every color, size and line value is 0, and those defaults are still written to the views
        // below.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.extraColor
                viewModelExtraColor = viewModel.getExtraColor();
                // read viewModel.labelSize
                viewModelLabelSize = viewModel.getLabelSize();
                // read viewModel.labelText
                viewModelLabelText = viewModel.getLabelText();
                // read viewModel.hintSize
                viewModelHintSize = viewModel.getHintSize();
                // read viewModel.maxLines
                viewModelMaxLines = viewModel.getMaxLines();
                // read viewModel.valueSize
                viewModelValueSize = viewModel.getValueSize();
                // read viewModel.labelColor
                viewModelLabelColor = viewModel.getLabelColor();
                // read viewModel.valueText
                viewModelValueText = viewModel.getValueText();
                // read viewModel.extraSize
                viewModelExtraSize = viewModel.getExtraSize();
                // read viewModel.valueColor
                viewModelValueColor = viewModel.getValueColor();
                // read viewModel.extraText
                viewModelExtraText = viewModel.getExtraText();
                // read viewModel.hintText
                viewModelHintText = viewModel.getHintText();
                // read viewModel.hintColor
                viewModelHintColor = viewModel.getHintColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setPaddingTop(this.container, viewModelMaxLines);
            // detailOne shows the label, detailTwo the value, detailThree the extra text and
            // detailFour the hint; each one gets its text first, then its color, then its size.
            TextViewBindingAdapter.setText(this.detailOne, viewModelLabelText);
            this.mBindingComponent.getStringWeaverAdapter().setTextColor(this.detailOne, viewModelLabelColor);
            TextViewBindingAdapter.setTextSize(this.detailOne, viewModelLabelSize);
            TextViewBindingAdapter.setText(this.detailTwo, viewModelValueText);
            this.mBindingComponent.getStringWeaverAdapter().setTextColor(this.detailTwo, viewModelValueColor);
            TextViewBindingAdapter.setTextSize(this.detailTwo, viewModelValueSize);
            TextViewBindingAdapter.setText(this.detailThree, viewModelExtraText);
            this.mBindingComponent.getStringWeaverAdapter().setTextColor(this.detailThree, viewModelExtraColor);
            TextViewBindingAdapter.setTextSize(this.detailThree, viewModelExtraSize);
            TextViewBindingAdapter.setText(this.detailFour, viewModelHintText);
            this.mBindingComponent.getStringWeaverAdapter().setTextColor(this.detailFour, viewModelHintColor);
            TextViewBindingAdapter.setTextSize(this.detailFour, viewModelHintSize);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered here, so there is never a field change to handle.
        return false;
    }
}
