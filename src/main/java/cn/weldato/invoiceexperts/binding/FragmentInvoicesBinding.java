/*
 * Base type for the invoices fragment binding: it exposes the app bar view and a bindable invoices
 * view-model field that subclasses fill through setViewModel. Both inflate overloads resolve the
 * fragment_invoices layout through DataBindingUtil, which returns the binding class registered for
 * that layout.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.view.View;

public abstract class FragmentInvoicesBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppBarLayout appBar;
    // variables
    @Bindable
    protected cn.weldato.invoiceexperts.viewmodel.fragment.InvoicesFrgVM invoicesViewModel;

    protected FragmentInvoicesBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
    }

    /**
     * The implementation in this document stores the model, sets its view-model dirty bit and
     * requests a rebind.
     */
    public abstract void setViewModel(@Nullable cn.weldato.invoiceexperts.viewmodel.fragment.InvoicesFrgVM viewModel);

    @NonNull
    public static FragmentInvoicesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentInvoicesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentInvoicesBinding>inflate(inflater, cn.weldato.invoiceexperts.R.layout.fragment_invoices, root, attachToRoot, bindingComponent);
    }

}
