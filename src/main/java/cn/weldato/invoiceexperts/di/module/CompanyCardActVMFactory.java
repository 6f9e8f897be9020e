/*
 * Static Dagger factory for CompanyCardActVM, delegating to the activity view-model module.
 */
package cn.weldato.invoiceexperts.di.module;

import cn.weldato.invoiceexperts.viewmodel.activity.CompanyCardActVM;
import dagger.internal.Preconditions;

/**
 * Supplies the CompanyCardActVM from ActivityViewModelModule.provideCompanyCardActVM; each call asks the module again.
 */
public final class CompanyCardActVMFactory {
    private CompanyCardActVMFactory() {
    }

    public static CompanyCardActVM create(ActivityViewModelModule module) {
        // A null from the module throws a NullPointerException carrying this message instead of
        // returning null.
        return Preconditions.checkNotNull(
                module.provideCompanyCardActVM(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
