/*
 * Wraps one AdapterModule and turns each get() into a call to provideRecyclerViewAdapter. A null
 * result is rejected with NullPointerException instead of being passed on to the data-binding
 * component.
 */
package cn.weldato.invoiceexperts.databinding.di3;

import cn.weldato.invoiceexperts.databinding.adapter.RecyclerViewAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the RecyclerViewAdapter from AdapterModule.provideRecyclerViewAdapter. Each get()
 * calls the module anew unless it is wrapped in DoubleCheck.
 */
public final class RecyclerViewAdapterFactory implements Factory<RecyclerViewAdapter> {
    /**
     * Stored without a null check, so a null module only fails at the first get(), with a
     * NullPointerException from the method call.
     */
    private final AdapterModule module;

    public RecyclerViewAdapterFactory(AdapterModule module) {
        this.module = module;
    }

    @Override
    public RecyclerViewAdapter get() {
        return Preconditions.checkNotNull(
                module.provideRecyclerViewAdapter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RecyclerViewAdapterFactory create(AdapterModule module) {
        return new RecyclerViewAdapterFactory(module);
    }
}
