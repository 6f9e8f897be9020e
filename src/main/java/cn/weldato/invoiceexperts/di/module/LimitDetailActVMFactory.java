/*
 * Static Dagger factory for LimitDetailActVM, delegating to the activity view-model module.
 */
package cn.weldato.invoiceexperts.di.module;

import cn.weldato.invoiceexperts.viewmodel.activity.LimitDetailActVM;
import dagger.internal.Preconditions;

/**
 * Supplies the LimitDetailActVM from ActivityViewModelModule.provideLimitDetailActVM; each call asks the module again.
 */
public final class LimitDetailActVMFactory {
    private LimitDetailActVMFactory() {
    }

    public static LimitDetailActVM create(ActivityViewModelModule module) {
        // A null from the module throws a NullPointerException carrying this message instead of
        // returning null.
        return Preconditions.checkNotNull(
                module.provideLimitDetailActVM(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
