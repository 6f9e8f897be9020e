/*
 * Abstract data-binding base for an invoice card row. It holds the row's container and empty-state
 * views, fixed at construction, plus the InvoiceItemVM that a subclass binds onto them.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import cn.weldato.invoiceexperts.viewmodel.invoicetype.InvoiceItemVM;

public abstract class CardItemBinding extends ViewDataBinding {
	@NonNull
	public final LinearLayout container;
	@NonNull
	public final View emptyView;
	/**
	 * InvoiceCardBinding.setViewModel sets this field, then flags it dirty and requests a rebind;
	 * executeBindings reads it once per pass.
	 */
	@Bindable
	protected InvoiceItemVM viewModel;

	protected CardItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
							  LinearLayout container, View emptyView) {
		super(bindingComponent, root, localFieldCount);
		this.container = container;
		this.emptyView = emptyView;
	}
}
