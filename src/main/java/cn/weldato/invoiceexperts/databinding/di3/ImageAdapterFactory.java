/*
 * Calls AdapterModule.provideImageAdapter on every get() and returns the result unchanged. If the
 * module returns null, it throws NullPointerException with a fixed message.
 */
package cn.weldato.invoiceexperts.databinding.di3;

import cn.weldato.invoiceexperts.databinding.adapter.ImageAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ImageAdapter from AdapterModule.provideImageAdapter. It does no caching itself;
 * DaggerAppComponent wraps it in DoubleCheck.
 */
public final class ImageAdapterFactory implements Factory<ImageAdapter> {
    private final AdapterModule module;

    public ImageAdapterFactory(AdapterModule module) {
        this.module = module;
    }

    @Override
    public ImageAdapter get() {
        return Preconditions.checkNotNull(
                module.provideImageAdapter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Equivalent to the public constructor; DaggerAppComponent uses this method with the builder's
     * module.
     */
    public static ImageAdapterFactory create(AdapterModule module) {
        return new ImageAdapterFactory(module);
    }
}
