/*
 * Static Dagger factory for SubscribeActVM, delegating to the activity view-model module.
 */
package cn.weldato.invoiceexperts.di.module;

import cn.weldato.invoiceexperts.viewmodel.activity.SubscribeActVM;
import dagger.internal.Preconditions;

/**
 * Supplies the SubscribeActVM from ActivityViewModelModule.provideSubscribeActVM; each call asks the module again.
 */
public final class SubscribeActVMFactory {
    private SubscribeActVMFactory() {
    }

    public static SubscribeActVM create(ActivityViewModelModule module) {
        // A null from the module throws a NullPointerException carrying this message instead of
        // returning null.
        return Preconditions.checkNotNull(
                module.provideSubscribeActVM(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
