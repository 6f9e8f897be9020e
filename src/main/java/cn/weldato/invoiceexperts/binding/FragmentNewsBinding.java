/*
 * Declares the news fragment binding's bindable view-model field for subclasses and passes the
 * binding component, root view and live-field count straight to ViewDataBinding.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class FragmentNewsBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected cn.weldato.invoiceexperts.viewmodel.fragment.NewsFrgVM newsViewModel;

    protected FragmentNewsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
