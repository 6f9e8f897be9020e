package cn.weldato.invoiceexperts.di.module;

import cn.weldato.invoiceexperts.viewmodel.activity.AddLimitVM;
import dagger.internal.Preconditions;

/**
 * Supplies the AddLimitVM from ActivityViewModelModule.provideAddLimitVM; each call asks the module again.
 */
public final class AddLimitVMFactory {
    private AddLimitVMFactory() {
    }

    /**
     * Calls within one activity return the same retained AddLimitVM, since the module asks
     * ViewModelProviders each time.
     */
    public static AddLimitVM create(ActivityViewModelModule module) {
        // A null from the module throws NullPointerException instead of being returned.
        return Preconditions.checkNotNull(
                module.provideAddLimitVM(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
