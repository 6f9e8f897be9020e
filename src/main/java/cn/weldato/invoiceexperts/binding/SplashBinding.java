/*
 * Abstract base for the splash binding: it holds the bindable view model that subclasses assign in
 * setViewModel and passes construction straight to ViewDataBinding.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import cn.weldato.invoiceexperts.viewmodel.activity.SplashVM;

public abstract class SplashBinding extends ViewDataBinding {
	// variables
	@Bindable
	protected SplashVM viewModel;

	/**
	 * localFieldCount is how many observable fields the subclass watches; the splash subclass
	 * passes 0.
	 */
	protected SplashBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}
	public abstract void setViewModel(@Nullable SplashVM viewModel);
}
