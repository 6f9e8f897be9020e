/*
 * Abstract binding for layout_export2 that holds the confirm TextView and the
 * SimpleConfirmViewModel variable. The inflate methods hand the layout id to DataBindingUtil,
 * which creates the concrete subclass for it.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.weldato.invoiceexperts.R;
import cn.weldato.invoiceexperts.viewmodel.filter.SimpleConfirmViewModel;

/**
 * Base for the export dialog shown to team users: a message and one confirm text, driven by a
 * SimpleConfirmViewModel.
 */
public abstract class LayoutExport2Binding extends ViewDataBinding {
    @NonNull
    public final TextView confirmText;
    @Bindable
    protected SimpleConfirmViewModel viewModel;

    protected LayoutExport2Binding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView confirmText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.confirmText = confirmText;
    }

    public abstract void setViewModel(@Nullable SimpleConfirmViewModel viewModel);

    @NonNull
    public static LayoutExport2Binding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default component that App installs at start, so the caller needn't
        // pass one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutExport2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached, with a null parent and attachToParent false, so the caller must place
        // binding.getRoot() itself.
        return DataBindingUtil.<LayoutExport2Binding>inflate(inflater, R.layout.layout_export2, null, false, bindingComponent);
    }
}
