/*
 * Static Dagger factory for LimitCountActVM taken from the activity view-model module rather than
 * the fragment one.
 */
package cn.weldato.invoiceexperts.di.module;

import cn.weldato.invoiceexperts.viewmodel.activity.LimitCountActVM;
import dagger.internal.Preconditions;

/**
 * Supplies the LimitCountActVM from ActivityViewModelModule.provideLimitCountActVM; each call asks the module again.
 */
public final class LimitCountActVMModuleFactory {
    private LimitCountActVMModuleFactory() {
    }

    public static LimitCountActVM create(ActivityViewModelModule module) {
        // A null from the module throws a NullPointerException carrying this message instead of
        // returning null.
        return Preconditions.checkNotNull(
                module.provideLimitCountActVM(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
