/*
 * Abstract binding for a layout whose one held view is a FrameLayout container, together with a
 * bindable ItemVM that a subclass binds.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

import cn.weldato.invoiceexperts.viewmodel.item.ItemVM;

public abstract class FrameLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    /**
     * Protected and bindable; this class declares no setter for it, so assigning it is left to
     * subclasses.
     */
    @Bindable
    protected ItemVM viewModel;

    protected FrameLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

}
