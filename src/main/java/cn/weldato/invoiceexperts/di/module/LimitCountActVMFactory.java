/*
 * Static Dagger factory for LimitCountActVM taken from the fragment view-model module.
 */
package cn.weldato.invoiceexperts.di.module;

import cn.weldato.invoiceexperts.viewmodel.activity.LimitCountActVM;
import dagger.internal.Preconditions;

/**
 * Supplies the LimitCountActVM from FragmentViewModelModule.provideLimitCountActVM; each call asks the module again.
 */
public final class LimitCountActVMFactory {
    private LimitCountActVMFactory() {
    }

    public static LimitCountActVM create(FragmentViewModelModule module) {
        // A null from the module throws a NullPointerException carrying this message instead of
        // returning null.
        return Preconditions.checkNotNull(
                module.provideLimitCountActVM(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
