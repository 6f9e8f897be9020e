/*
 * Abstract binding base that exposes the layout's RecyclerView as a public final field and holds a
 * bindable RecyclerViewModel named items. Subclasses set items through setItems; the constructor
 * stores the given view in the field after passing the component, root and field count on to
 * ViewDataBinding.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import cn.weldato.invoiceexperts.viewmodel.filter.RecyclerViewModel;

public abstract class ListBindingBase extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected RecyclerViewModel items;

    protected ListBindingBase(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
            , RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setItems(@Nullable RecyclerViewModel items);

}
