/*
 * Holds one AdapterModule and returns provideSwipeRefreshLayoutAdapter's result on every get().
 * Nothing is remembered between calls here.
 */
package cn.weldato.invoiceexperts.databinding.di3;

import cn.weldato.binding.SwipeRefreshBindingAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SwipeRefreshBindingAdapter from AdapterModule.provideSwipeRefreshLayoutAdapter. It
 * does no caching itself; DaggerAppComponent wraps it in DoubleCheck.
 */
public final class SwipeRefreshLayoutAdapterFactory implements Factory<SwipeRefreshBindingAdapter> {
    private final AdapterModule module;

    public SwipeRefreshLayoutAdapterFactory(AdapterModule module) {
        this.module = module;
    }

    @Override
    public SwipeRefreshBindingAdapter get() {
        // A null from the module throws NullPointerException with the fixed message. Because
        // DaggerAppComponent calls this through DoubleCheck, the throw happens on the first inject
        // call, and the swipe-refresh field and those written after it stay unset.
        return Preconditions.checkNotNull(
                module.provideSwipeRefreshLayoutAdapter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SwipeRefreshLayoutAdapterFactory create(AdapterModule module) {
        return new SwipeRefreshLayoutAdapterFactory(module);
    }
}
