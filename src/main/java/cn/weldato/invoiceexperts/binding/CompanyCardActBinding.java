/*
 * Declares the base binding for the company card layout: it keeps the included input-field binding
 * passed in as layoutInclude, registers it with setContainedBinding so its rebinds are driven by
 * this binding, and leaves setting the CompanyCardActVM to subclasses.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.weldato.invoiceexperts.viewmodel.activity.CompanyCardActVM;

public abstract class CompanyCardActBinding extends ViewDataBinding {

    @NonNull
    public final InputFieldBindingBase layoutInclude;

    @Bindable
    protected CompanyCardActVM viewModel;

    protected CompanyCardActBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
                                    , InputFieldBindingBase layoutInclude) {
        super(bindingComponent, root, localFieldCount);
        this.layoutInclude = layoutInclude;
        setContainedBinding(this.layoutInclude);
    }

    public abstract void setViewModel(@Nullable CompanyCardActVM viewModel);
}
