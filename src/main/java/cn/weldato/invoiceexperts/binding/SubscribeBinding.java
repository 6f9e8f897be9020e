/*
 * Abstract base for the subscribe binding: it exposes the QR code text view publicly and holds the
 * bindable view model that the subclass sets and later reads when binding and on clicks.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.weldato.invoiceexperts.viewmodel.activity.SubscribeActVM;

public abstract class SubscribeBinding extends ViewDataBinding {
	// views
	@NonNull
	public final android.widget.TextView qrcodeText;
	// variables
	@Bindable
	protected SubscribeActVM viewModel;

	/**
	 * qrcodeText arrives already located by the subclass from its id-mapped slot, and
	 * localFieldCount is 0 there because nothing is observed.
	 */
	protected SubscribeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
		, android.widget.TextView qrcodeText
		) {
		super(bindingComponent, root, localFieldCount);
		this.qrcodeText = qrcodeText;
	}
	public abstract void setViewModel(@Nullable SubscribeActVM viewModel);
}
