/*
 * Abstract base for a phone verification binding. It exposes the phone input, the resend text and
 * two labels as public final views, and holds a bindable view model that a subclass assigns
 * through setViewModel. Unlike the other bases, the field is named mViewModel.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.weldato.invoiceexperts.viewmodel.activity.VerifyPhoneVM;

public abstract class VerifyPhoneBinding extends ViewDataBinding {
	// views
	@NonNull
	public final android.widget.EditText phoneEdit;
	@NonNull
	public final android.widget.TextView tvResend;
	@NonNull
	public final android.widget.TextView phoneLabel;
	@NonNull
	public final android.widget.TextView codeLabel;
	// variables
	@Bindable
	protected VerifyPhoneVM mViewModel;

	protected VerifyPhoneBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
		, android.widget.EditText phoneEdit
		, android.widget.TextView tvResend
		, android.widget.TextView phoneLabel
		, android.widget.TextView codeLabel
		) {
		// The four views are stored as they are passed in, in the order phone, resend, phone
		// label, code label.
		super(bindingComponent, root, localFieldCount);
		this.phoneEdit = phoneEdit;
		this.tvResend = tvResend;
		this.phoneLabel = phoneLabel;
		this.codeLabel = codeLabel;
	}
	/**
	 * The base declares no behaviour; whether setting the view model marks anything dirty or
	 * requests a rebind depends on the subclass.
	 */
	public abstract void setViewModel(@Nullable VerifyPhoneVM viewModel);
}
