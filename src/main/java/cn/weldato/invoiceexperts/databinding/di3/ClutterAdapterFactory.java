package cn.weldato.invoiceexperts.databinding.di3;

import cn.weldato.invoiceexperts.databinding.adapter.ClutterAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ClutterAdapter from AdapterModule.provideClutterAdapter. Every get() calls the
 * module again; the single instance comes only from the DoubleCheck wrapper in DaggerAppComponent.
 */
public final class ClutterAdapterFactory implements Factory<ClutterAdapter> {
    private final AdapterModule module;

    public ClutterAdapterFactory(AdapterModule module) {
        this.module = module;
    }

    @Override
    public ClutterAdapter get() {
        // A null from the module becomes a NullPointerException here, so callers never receive
        // null.
        return Preconditions.checkNotNull(
                module.provideClutterAdapter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ClutterAdapterFactory create(AdapterModule module) {
        return new ClutterAdapterFactory(module);
    }
}
