package cn.weldato.invoiceexperts.di.module;

import cn.weldato.invoiceexperts.viewmodel.activity.VerifyFailVM;
import dagger.internal.Preconditions;

/**
 * Supplies the VerifyFailVM from ActivityViewModelModule.provideVerifyFailVM; each call asks the module again.
 */
public final class VerifyFailVMFactory {
    private VerifyFailVMFactory() {
    }

    /**
     * Calls within one activity hand back the same retained VerifyFailVM, because the module asks
     * ViewModelProviders on every call.
     */
    public static VerifyFailVM create(ActivityViewModelModule module) {
        // A null from the module throws NullPointerException instead of being returned.
        return Preconditions.checkNotNull(
                module.provideVerifyFailVM(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
