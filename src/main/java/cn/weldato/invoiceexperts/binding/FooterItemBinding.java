package cn.weldato.invoiceexperts.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.weldato.invoiceexperts.viewmodel.invoicetype.DateLimitItemVM;

/**
 * Base for footer rows that carry a DateLimitItemVM as their bindable viewModel.
 */
public abstract class FooterItemBinding extends ViewDataBinding {
	@Bindable
	protected DateLimitItemVM viewModel;

	protected FooterItemBinding(DataBindingComponent bindingComponent, View root, int
			localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}
}
