/*
 * Holds one AdapterModule and answers each get() with the StringWeaverAdapter that
 * provideStringWeaverAdapter returns, refusing a null result.
 */
package cn.weldato.invoiceexperts.databinding.di3;

import cn.weldato.invoiceexperts.databinding.adapter.StringWeaverAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the StringWeaverAdapter from AdapterModule.provideStringWeaverAdapter. Each get() calls
 * the module anew unless it is wrapped in DoubleCheck.
 */
public final class StringWeaverAdapterFactory implements Factory<StringWeaverAdapter> {
    private final AdapterModule module;

    public StringWeaverAdapterFactory(AdapterModule module) {
        this.module = module;
    }

    @Override
    public StringWeaverAdapter get() {
        // Throwing here means that, through this factory,
        // ComponentFieldSetters.setStringWeaverAdapter is never reached with a null adapter, and
        // the failure surfaces inside DaggerAppComponent.injectMembers.
        return Preconditions.checkNotNull(
                module.provideStringWeaverAdapter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static StringWeaverAdapterFactory create(AdapterModule module) {
        return new StringWeaverAdapterFactory(module);
    }
}
