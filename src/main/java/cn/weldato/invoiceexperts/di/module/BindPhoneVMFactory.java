package cn.weldato.invoiceexperts.di.module;

import cn.weldato.invoiceexperts.viewmodel.activity.BindPhoneVM;
import dagger.internal.Preconditions;

/**
 * Supplies the BindPhoneVM from ActivityViewModelModule.provideBindPhoneVM; each call asks the module again.
 */
public final class BindPhoneVMFactory {
    private BindPhoneVMFactory() {
    }

    /**
     * Calls within one activity return the same retained BindPhoneVM, because the module asks
     * ViewModelProviders each time.
     */
    public static BindPhoneVM create(ActivityViewModelModule module) {
        // A null from the module throws NullPointerException instead of being returned.
        return Preconditions.checkNotNull(
                module.provideBindPhoneVM(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
