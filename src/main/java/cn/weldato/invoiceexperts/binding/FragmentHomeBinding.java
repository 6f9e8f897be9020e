/*
 * Declares the typed binding for the fragment_home layout. It keeps the app bar and scroll view
 * found in the inflated tree and a bindable HomeFrgVM slot that subclasses fill through
 * setViewModel. Its two inflate helpers return the binding for a fresh view tree.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.weldato.invoiceexperts.viewmodel.fragment.HomeFrgVM;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    @Bindable
    protected HomeFrgVM viewModel;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * Receives views already located in the inflated tree and keeps them in final fields, so
     * callers reach them without lookups.
     */
    protected FragmentHomeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppBarLayout appBar
        , NestedScrollView scrollView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.scrollView = scrollView;
    }
    public abstract void setViewModel(@Nullable HomeFrgVM viewModel);
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the process-wide default binding component, then delegates to the four-argument
        // overload.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class registered for fragment_home, and the result is
        // cast to this type.
        return (FragmentHomeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.weldato.invoiceexperts.R.layout.fragment_home, parent, attachToParent, bindingComponent);
    }
}
