/*
 * Holds the image view and linear layout of a news item layout and a bindable NewsItemVM;
 * ClickableItemBinding passes these views in and sets the image's visibility from the view model's
 * read status.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.weldato.invoiceexperts.viewmodel.invoicetype.NewsItemVM;

public abstract class ImageLinearBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout linearLayout;
    @Bindable
    protected NewsItemVM viewModel;

    /**
     * The views are supplied by the subclass after it has mapped the layout.
     */
    protected ImageLinearBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView imageView, LinearLayout linearLayout) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.linearLayout = linearLayout;
    }
}
