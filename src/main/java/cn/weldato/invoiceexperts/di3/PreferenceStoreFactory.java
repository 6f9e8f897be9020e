package cn.weldato.invoiceexperts.di3;

import cn.weldato.invoiceexperts.databinding.adapter.TextWeaverAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the TextWeaverAdapter from AdapterModule.provideStringWeaverAdapter. Each get() calls
 * the module anew unless it is wrapped in DoubleCheck.
 */
public final class PreferenceStoreFactory implements Factory<TextWeaverAdapter> {
    private final AdapterModule module;

    public PreferenceStoreFactory(AdapterModule module) {
        this.module = module;
    }

    @Override
    public TextWeaverAdapter get() {
        // A null from the module throws NullPointerException instead of being returned.
        return Preconditions.checkNotNull(
                module.provideStringWeaverAdapter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static PreferenceStoreFactory create(AdapterModule module) {
        return new PreferenceStoreFactory(module);
    }
}
