/*
 * Abstract data-binding base for a checkbox row bound to a CheckableItemVM; ToggleItemBindingImpl
 * owns the views, the dirty flags and the two-way checked binding.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.weldato.invoiceexperts.viewmodel.invoicetype.CheckableItemVM;

public abstract class ToggleItemBinding extends ViewDataBinding {
	@Bindable
	protected CheckableItemVM viewModel;

	protected ToggleItemBinding(DataBindingComponent bindingComponent, View root, int
			localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}
}
