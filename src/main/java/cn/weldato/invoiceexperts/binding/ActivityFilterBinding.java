/*
 * Declares the views a filter layout binding exposes (a frame container, a bottom bar and a
 * RecyclerView) and a bindable InvoiceFilterViewModel slot, leaving setViewModel to concrete
 * subclasses.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.weldato.invoiceexperts.viewmodel.filter.InvoiceFilterViewModel;

/**
 * Base for the filter layout, exposing the container, bottom bar and list views.
 */
public abstract class ActivityFilterBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected InvoiceFilterViewModel viewModel;

    /**
     * The constructor only stores the three views it is handed and looks nothing up, so whoever
     * constructs it decides which view lands in which field.
     */
    protected ActivityFilterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
                                     , FrameLayout container, LinearLayout bottomBar, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.bottomBar = bottomBar;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable InvoiceFilterViewModel viewModel);
}
