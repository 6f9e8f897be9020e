/*
 * Builds a component that holds one cached provider per data-binding adapter and writes those
 * adapters into an AppDataBindingComponent. Builder must be given an AdapterModule before build(),
 * and the constructor then wraps one factory per adapter around that module. Each inject call
 * reads every provider and passes the result to the matching ComponentFieldSetters method, so
 * repeated injections through one component share the same adapter instances.
 */
package cn.weldato.invoiceexperts.databinding.di3;

import cn.weldato.binding.SwipeRefreshBindingAdapter;
import cn.weldato.invoiceexperts.databinding.adapter.FabSrcAdapter;
import cn.weldato.invoiceexperts.databinding.adapter.ImageAdapter;
import cn.weldato.invoiceexperts.databinding.adapter.RecyclerViewAdapter;
import cn.weldato.invoiceexperts.databinding.adapter.TextSpaceBetweenAdapter;
import cn.weldato.invoiceexperts.databinding.adapter.StringWeaverAdapter;
import cn.weldato.invoiceexperts.databinding.AppDataBindingComponent;
import cn.weldato.invoiceexperts.databinding.ComponentFieldSetters;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    /**
     * Each provider is assigned once in initialize and read only by injectMembers; all six wrap a
     * factory in DoubleCheck, so each module provide method runs once per component and later
     * get() calls return the cached adapter.
     */
    private Provider<ImageAdapter> imageAdapterProvider;
    private Provider<StringWeaverAdapter> stringWeaverAdapterProvider;
    private Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;
    private Provider<SwipeRefreshBindingAdapter> swipeRefreshLayoutAdapterProvider;
    private Provider<FabSrcAdapter> fabSrcAdapterProvider;
    private Provider<TextSpaceBetweenAdapter> textSpaceBetweenAdapterProvider;

    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every factory captures the same builder.module, which build() has already checked for null,
     * so no later get() call meets a null module.
     */
    private void initialize(final Builder builder) {
        this.imageAdapterProvider =
                DoubleCheck.provider(ImageAdapterFactory.create(builder.module));
        this.stringWeaverAdapterProvider =
                DoubleCheck.provider(StringWeaverAdapterFactory.create(builder.module));
        this.recyclerViewAdapterProvider =
                DoubleCheck.provider(RecyclerViewAdapterFactory.create(builder.module));
        this.swipeRefreshLayoutAdapterProvider =
                DoubleCheck.provider(SwipeRefreshLayoutAdapterFactory.create(builder.module));
        this.fabSrcAdapterProvider =
                DoubleCheck.provider(FabSrcAdapterFactory.create(builder.module));
        this.textSpaceBetweenAdapterProvider =
                DoubleCheck.provider(TextSpaceBetweenAdapterFactory.create(builder.module));
    }

    @Override
    public void inject(AppDataBindingComponent appDataBindingComponent) {
        injectMembers(appDataBindingComponent);
    }

    /**
     * On a fresh component, the first call creates the adapters in the order listed. If a module
     * method returns null, its factory throws NullPointerException before the remaining setters
     * run, and the fields written before it keep their values.
     */
    private AppDataBindingComponent injectMembers(AppDataBindingComponent instance) {
        ComponentFieldSetters.setImageAdapter(instance, imageAdapterProvider.get());
        ComponentFieldSetters.setStringWeaverAdapter(instance, stringWeaverAdapterProvider.get());
        ComponentFieldSetters.setRecyclerViewAdapter(instance, recyclerViewAdapterProvider.get());
        ComponentFieldSetters.setSwipeRefreshLayoutAdapter(instance, swipeRefreshLayoutAdapterProvider.get());
        ComponentFieldSetters.setFabSrcAdapter(instance, fabSrcAdapterProvider.get());
        ComponentFieldSetters.setTextSpaceBetweenAdapter(instance, textSpaceBetweenAdapterProvider.get());
        return instance;
    }

    public static final class Builder {
        private AdapterModule module;

        private Builder() {
        }

        public AppComponent build() {
            // Fails at build time when adapterModule was never called, rather than later with a null
            // module inside the factories.
            if (module == null) {
                throw new IllegalStateException(AdapterModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        /**
         * A null argument throws NullPointerException here, so the null check in build() only
         * catches the case where this method was never called.
         */
        public Builder adapterModule(AdapterModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
