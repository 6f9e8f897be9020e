/*
 * Holds what callers see of the web page binding: the app bar, swipe refresh layout and web view
 * handed in by the subclass, and the bindable WebViewVM that setViewModel stores and the subclass
 * reads during each rebind.
 */
package cn.weldato.invoiceexperts.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;

import cn.weldato.invoiceexperts.viewmodel.activity.WebViewVM;

public abstract class WebViewBindingBase extends ViewDataBinding {
    @NonNull
    public final AppBarLayout toolbar;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final WebView webView;
    @Bindable
    protected WebViewVM mViewModel;
    /**
     * localFieldCount is the number of observable slots the subclass uses; WebViewBinding passes
     * 1, for the page URL.
     */
    protected WebViewBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppBarLayout toolbar
        , SwipeRefreshLayout swipeRefresh
        , WebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.swipeRefresh = swipeRefresh;
        this.webView = webView;
    }
    public abstract void setViewModel(@Nullable WebViewVM viewModel);
}
