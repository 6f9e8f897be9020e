/*
 * Abstract binding for the item_text_spacebetween layout that exposes its one text view and a
 * bindable InvoiceTypeItemViewModel, with static inflate helpers that return a ready binding.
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
import cn.weldato.invoiceexperts.viewmodel.invoicetype.InvoiceTypeItemViewModel;

public abstract class SpacebetweenTextBinding extends ViewDataBinding {

    @Bindable
    protected InvoiceTypeItemViewModel mViewModel;
    @NonNull
    public final TextView textView;
    protected SpacebetweenTextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    public abstract void setViewModel(@Nullable InvoiceTypeItemViewModel viewModel);
    @NonNull
    public static SpacebetweenTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SpacebetweenTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_text_spacebetween, null, false, bindingComponent);
    }
}
