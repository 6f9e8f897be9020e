package cn.weldato.invoiceexperts.di.module;

import cn.weldato.invoiceexperts.viewmodel.activity.SplashVM;
import dagger.internal.Preconditions;

/**
 * Supplies the SplashVM from ActivityViewModelModule.provideSplashVM; each call asks the module again.
 */
public final class SplashVMFactory {
    private SplashVMFactory() {
    }

    /**
     * Calls within one activity return the same retained SplashVM, because the module asks
     * ViewModelProviders each time.
     */
    public static SplashVM create(ActivityViewModelModule module) {
        // A null from the module throws NullPointerException instead of being returned.
        return Preconditions.checkNotNull(
                module.provideSplashVM(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
