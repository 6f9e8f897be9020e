/*
 * Abstract binding base for a layout with a title text view: it holds the AddLimitVM view model as
 * a bindable field and the title view passed to its constructor, and leaves setViewModel to
 * subclasses.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.weldato.invoiceexperts.viewmodel.activity.AddLimitVM;

public abstract class AddLimitBinding extends ViewDataBinding {
    @Bindable
    protected cn.weldato.invoiceexperts.viewmodel.activity.AddLimitVM viewModel;
    @NonNull
    public final TextView titleView;

    protected AddLimitBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable AddLimitVM viewModel);
}
