/*
 * Abstract binding for layout_export that holds the cancel and confirm TextViews and the
 * AddLimitViewModel variable. The static inflate methods return the generated subclass that
 * DataBindingUtil creates for that layout id.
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
import cn.weldato.invoiceexperts.viewmodel.filter.AddLimitViewModel;

/**
 * Base for the export dialog shown to users without a team: a cancel text and an open-add-limit
 * text, driven by an AddLimitViewModel.
 */
public abstract class LayoutExportBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView confirmText;
    @Bindable
    protected AddLimitViewModel viewModel;

    protected LayoutExportBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView cancelText
        , TextView confirmText
    ) {
        // localFieldCount sizes the slots for observed fields; the subclass passes 0.
        super(bindingComponent, root, localFieldCount);
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    public abstract void setViewModel(@Nullable AddLimitViewModel viewModel);

    @NonNull
    public static LayoutExportBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the default component that App installs at startup.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutExportBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the caller has to place binding.getRoot().
        return DataBindingUtil.<LayoutExportBinding>inflate(inflater, R.layout.layout_export, null, false, bindingComponent);
    }
}
