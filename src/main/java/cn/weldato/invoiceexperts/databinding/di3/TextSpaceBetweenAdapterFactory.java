/*
 * Supplies TextSpaceBetweenAdapter by calling AdapterModule.provideTextSpaceBetweenAdapter on each
 * get(). A null result throws NullPointerException, and the factory keeps no instance of its own
 * between calls.
 */
package cn.weldato.invoiceexperts.databinding.di3;

import cn.weldato.invoiceexperts.databinding.adapter.TextSpaceBetweenAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TextSpaceBetweenAdapterFactory implements Factory<TextSpaceBetweenAdapter> {
    private final AdapterModule module;

    public TextSpaceBetweenAdapterFactory(AdapterModule module) {
        this.module = module;
    }

    @Override
    public TextSpaceBetweenAdapter get() {
        return Preconditions.checkNotNull(
                module.provideTextSpaceBetweenAdapter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * DaggerAppComponent calls this once per component and wraps the result in DoubleCheck.
     */
    public static TextSpaceBetweenAdapterFactory create(AdapterModule module) {
        return new TextSpaceBetweenAdapterFactory(module);
    }
}
