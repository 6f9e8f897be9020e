package cn.weldato.invoiceexperts.di.module;

import cn.weldato.invoiceexperts.viewmodel.activity.VerifyPhoneVM;
import dagger.internal.Preconditions;

/**
 * Supplies the VerifyPhoneVM from ActivityViewModelModule.provideVerifyPhoneVM; each call asks the module again.
 */
public final class VerifyPhoneVMFactory {
    private VerifyPhoneVMFactory() {
    }

    /**
     * Calls within one activity hand back the same retained VerifyPhoneVM, because the module asks
     * ViewModelProviders on every call.
     */
    public static VerifyPhoneVM create(ActivityViewModelModule module) {
        // A null from the module throws NullPointerException instead of being returned.
        return Preconditions.checkNotNull(
                module.provideVerifyPhoneVM(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
