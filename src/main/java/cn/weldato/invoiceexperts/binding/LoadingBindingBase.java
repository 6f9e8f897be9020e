/*
 * Holds the parts of the loading panel binding that callers see: the image and center-area views
 * passed in by the subclass, and the bindable ItemViewModel that setViewModel stores and the
 * subclass reads when it rebinds.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.weldato.invoiceexperts.viewmodel.item.ItemViewModel;

public abstract class LoadingBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final RelativeLayout centerArea;
    @Bindable
    protected ItemViewModel viewModel;
    /**
     * localFieldCount is the number of observable slots the subclass registers; LoadingBinding
     * passes 3.
     */
    protected LoadingBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView image
        , RelativeLayout centerArea
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.centerArea = centerArea;
    }
    public abstract void setViewModel(@Nullable ItemViewModel viewModel);
}
