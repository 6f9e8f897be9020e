/*
 * Holds the frame layout and linear layout of a message item layout together with a bindable
 * MessageItemVM that subclasses set and read when they bind views.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.weldato.invoiceexperts.viewmodel.invoicetype.MessageItemVM;

public abstract class ContentFrameBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final LinearLayout linearLayout;
    @Bindable
    protected MessageItemVM viewModel;

    /**
     * Subclasses pass in views they have already located; localFieldCount is forwarded to
     * ViewDataBinding as the number of observable slots.
     */
    protected ContentFrameBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , FrameLayout frameLayout, LinearLayout linearLayout) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
    }
}
