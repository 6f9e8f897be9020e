/*
 * Abstract base for an order info item binding that holds a bindable OrderItemVM and forwards the
 * component, root view and observable slot count to ViewDataBinding.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.weldato.invoiceexperts.viewmodel.invoicetype.OrderItemVM;

public abstract class ItemOrderInfoBinding extends ViewDataBinding {

    @Bindable
    protected OrderItemVM viewModel;

    protected ItemOrderInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
