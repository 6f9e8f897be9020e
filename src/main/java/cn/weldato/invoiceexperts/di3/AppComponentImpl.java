package cn.weldato.invoiceexperts.di3;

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

/**
 * Component that holds one cached provider per adapter, all built from a single AdapterModule. It
 * fills those adapters into AppDataBindingComponent.
 */
public final class AppComponentImpl implements AppComponent {
    private Provider<ImageAdapter> networkServiceProvider;
    private Provider<StringWeaverAdapter> preferenceStoreProvider;
    private Provider<RecyclerViewAdapter> databaseHelperProvider;
    private Provider<SwipeRefreshBindingAdapter> loggerProvider;
    private Provider<FabSrcAdapter> appConfigProvider;
    private Provider<TextSpaceBetweenAdapter> appRouterProvider;

    private AppComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * DoubleCheck makes each adapter lazy and single per component. The module method runs on the
     * first get() only, with thread-safe initialisation. Without the wrapper, every inject would
     * create new adapters.
     */
    private void initialize(final Builder builder) {
        this.networkServiceProvider =
                DoubleCheck.provider(NetworkServiceFactory.create(builder.module));
        this.preferenceStoreProvider =
                DoubleCheck.provider(PreferenceStoreFactory.create(builder.module));
        this.databaseHelperProvider =
                DoubleCheck.provider(DatabaseHelperFactory.create(builder.module));
        this.loggerProvider =
                DoubleCheck.provider(LoggerFactory.create(builder.module));
        this.appConfigProvider =
                DoubleCheck.provider(AppConfigFactory.create(builder.module));
        this.appRouterProvider =
                DoubleCheck.provider(AppRouterFactory.create(builder.module));
    }

    @Override
    public void inject(AppDataBindingComponent appDataBindingComponent) {
        injectMembers(appDataBindingComponent);
    }

    private AppDataBindingComponent injectMembers(AppDataBindingComponent instance) {
        // The first inject creates all six adapters in this order. Later injects into other
        // instances receive the same objects.
        ComponentFieldSetters.setImageAdapter(instance, networkServiceProvider.get());
        ComponentFieldSetters.setStringWeaverAdapter(instance, preferenceStoreProvider.get());
        ComponentFieldSetters.setRecyclerViewAdapter(instance, databaseHelperProvider.get());
        ComponentFieldSetters.setSwipeRefreshLayoutAdapter(instance, loggerProvider.get());
        ComponentFieldSetters.setFabSrcAdapter(instance, appConfigProvider.get());
        ComponentFieldSetters.setTextSpaceBetweenAdapter(instance, appRouterProvider.get());
        return instance;
    }

    public static final class Builder {
        private AdapterModule module;

        private Builder() {
        }

        public AppComponent build() {
            // Fails at build time when setModule was never called, rather than later with a null
            // module inside the factories.
            if (module == null) {
                throw new IllegalStateException(AdapterModule.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl(this);
        }

        public Builder setModule(AdapterModule module) {
            // A null module is rejected here with NullPointerException. The build check therefore
            // only catches a missing call.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
