package cn.weldato.invoiceexperts.databinding.di3;

import cn.weldato.invoiceexperts.databinding.adapter.FabSrcAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the FabSrcAdapter from AdapterModule.provideFabSrcAdapter. Every get() calls the
 * module again; the single instance comes only from the DoubleCheck wrapper in DaggerAppComponent.
 */
public final class FabSrcAdapterFactory implements Factory<FabSrcAdapter> {
    /**
     * Kept only to call provideFabSrcAdapter. Through DaggerAppComponent it is non-null, because
     * the builder rejects a null module.
     */
    private final AdapterModule module;

    public FabSrcAdapterFactory(AdapterModule module) {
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

    /**
     * DaggerAppComponent uses this method; it does the same as the constructor.
     */
    public static FabSrcAdapterFactory create(AdapterModule module) {
        return new FabSrcAdapterFactory(module);
    }
}
