/*
 * Abstract base for the verification-failure binding: it makes the button row public and holds the
 * bindable view model that the subclass reads for messages, the title bar and click handling.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.weldato.invoiceexperts.viewmodel.activity.VerifyFailVM;

public abstract class VerifyFailBinding extends ViewDataBinding {
	// views
	@NonNull
	public final android.widget.LinearLayout buttonLayout;
	// variables
	@Bindable
	protected VerifyFailVM viewModel;

	/**
	 * buttonLayout arrives from the subclass's id-mapped slot 7, and localFieldCount is 2 there,
	 * one per observed message.
	 */
	protected VerifyFailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
		, android.widget.LinearLayout buttonLayout
		) {
		super(bindingComponent, root, localFieldCount);
		this.buttonLayout = buttonLayout;
	}
	public abstract void setViewModel(@Nullable VerifyFailVM viewModel);
}
