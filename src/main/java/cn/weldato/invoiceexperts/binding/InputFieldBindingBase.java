/*
 * Abstract base for the input field binding: it holds the three views that subclasses and outside
 * code reach directly (the edit text, the icon and the label) plus the bindable
 * InputFieldViewModel, and passes the local field count on to ViewDataBinding. Subclasses supply
 * setViewModel and hand the views in through this constructor.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.weldato.invoiceexperts.viewmodel.filter.InputFieldViewModel;

public abstract class InputFieldBindingBase extends ViewDataBinding {
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final ImageView iconView;
    @Bindable
    protected cn.weldato.invoiceexperts.viewmodel.filter.InputFieldViewModel mViewModel;
    @NonNull
    public final TextView labelView;

    protected InputFieldBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, EditText inputEdit, ImageView iconView, TextView labelView) {
        super(bindingComponent, root, localFieldCount);
        this.inputEdit = inputEdit;
        this.iconView = iconView;
        this.labelView = labelView;
    }

    public abstract void setViewModel(@Nullable InputFieldViewModel viewModel);
}
