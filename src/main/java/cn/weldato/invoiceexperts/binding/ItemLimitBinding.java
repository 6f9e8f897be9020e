package cn.weldato.invoiceexperts.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.weldato.invoiceexperts.viewmodel.invoicetype.DateLimitItemVM;

/**
 * Base for quota rows that carry a DateLimitItemVM as their bindable viewModel.
 */
public abstract class ItemLimitBinding extends ViewDataBinding {
	@Bindable
	protected DateLimitItemVM viewModel;

	/**
	 * localFieldCount is forwarded unchanged. ItemLimitBindingImpl passes 0 because it observes no
	 * fields.
	 */
	protected ItemLimitBinding(DataBindingComponent bindingComponent, View root, int
			localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}
}
