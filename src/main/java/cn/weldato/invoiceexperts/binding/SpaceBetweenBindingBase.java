/*
 * Abstract binding base holding an ItemListVM as its bindable field; it adds no views and passes
 * the local field count straight to ViewDataBinding.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class SpaceBetweenBindingBase extends ViewDataBinding {
    @Bindable
    protected cn.weldato.invoiceexperts.viewmodel.invoicetype.ItemListVM mViewModel;

    protected SpaceBetweenBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }


}
