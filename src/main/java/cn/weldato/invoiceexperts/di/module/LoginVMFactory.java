package cn.weldato.invoiceexperts.di.module;

import cn.weldato.invoiceexperts.viewmodel.activity.LoginVM;
import dagger.internal.Preconditions;

/**
 * Supplies the LoginVM from ActivityViewModelModule.provideLoginVM; each call asks the module again.
 */
public final class LoginVMFactory {
    private LoginVMFactory() {
    }

    /**
     * Calls within one activity return the same retained LoginVM, because the module asks
     * ViewModelProviders each time.
     */
    public static LoginVM create(ActivityViewModelModule module) {
        // A null from the module throws NullPointerException instead of being returned.
        return Preconditions.checkNotNull(
                module.provideLoginVM(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
