/*
 * Abstract data-binding base that holds a bindable WeChatLoginViewModel and leaves setViewModel to
 * subclasses. Its constructor passes the binding component, the root view and the count of
 * observed local fields on to ViewDataBinding.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;

import cn.weldato.invoiceexperts.viewmodel.filter.WeChatLoginViewModel;

public abstract class ActionBindingBase extends ViewDataBinding {
    @Bindable
    protected WeChatLoginViewModel viewModel;

    protected ActionBindingBase(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setViewModel(@Nullable WeChatLoginViewModel viewModel);

}
