/*
 * Abstract data-binding base for a detail row whose only bindable state is a StyledTextItemVM;
 * SummaryItemBinding supplies the views and the pass that reads it.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.weldato.invoiceexperts.viewmodel.invoicetype.StyledTextItemVM;

public abstract class DetailItemBinding extends ViewDataBinding {
	@Bindable
	protected StyledTextItemVM viewModel;

	protected DetailItemBinding(DataBindingComponent bindingComponent, View root, int
			localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}
}
