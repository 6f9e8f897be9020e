/*
 * Declares the views and bindable view model for a phone-binding screen, leaving setViewModel to a
 * concrete subclass.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.weldato.invoiceexperts.viewmodel.activity.BindPhoneVM;

public abstract class BindPhoneActBinding extends ViewDataBinding {
    @NonNull
    public final EditText codeEdit;
    @NonNull
    public final TextView verifyButton;
    @NonNull
    public final TextView phoneLabel;
    @NonNull
    public final TextView passwordLabel;
    @NonNull
    public final TextView codeLabel;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;
    /**
     * Protected so a concrete subclass can store the view model here and read it back.
     */
    @Bindable
    protected BindPhoneVM viewModel;

    /**
     * localFieldCount is passed to ViewDataBinding as the number of observed fields; each view is
     * stored once and, being final, never reassigned.
     */
    protected BindPhoneActBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                  EditText codeEdit,
                                  TextView verifyButton,
                                  TextView phoneLabel,
                                  TextView passwordLabel,
                                  TextView codeLabel,
                                  View dividerTop,
                                  View dividerBottom
    ) {
        super(bindingComponent, root, localFieldCount);
        this.codeEdit = codeEdit;
        this.verifyButton = verifyButton;
        this.phoneLabel = phoneLabel;
        this.passwordLabel = passwordLabel;
        this.codeLabel = codeLabel;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    /**
     * Left to the subclass, which decides how a new or null view model leads to a rebind.
     */
    public abstract void setViewModel(@Nullable BindPhoneVM ViewModel);
}
