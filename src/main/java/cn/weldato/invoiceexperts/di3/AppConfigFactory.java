package cn.weldato.invoiceexperts.di3;

import cn.weldato.invoiceexperts.databinding.adapter.FabSrcAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the FabSrcAdapter from AdapterModule.provideFabSrcAdapter. Every get() calls the
 * module again; the single instance comes only from the DoubleCheck wrapper in AppComponentImpl.
 */
public final class AppConfigFactory implements Factory<FabSrcAdapter> {
    private final AdapterModule module;

    public AppConfigFactory(AdapterModule module) {
        this.module = module;
    }

    @Override
    public FabSrcAdapter get() {
        // A null from the module becomes a NullPointerException here, so callers never receive
        // null.
        return Preconditions.checkNotNull(
                module.provideFabSrcAdapter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppConfigFactory create(AdapterModule module) {
        return new AppConfigFactory(module);
    }
}
