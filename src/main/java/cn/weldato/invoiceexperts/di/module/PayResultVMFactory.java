package cn.weldato.invoiceexperts.di.module;

import cn.weldato.invoiceexperts.viewmodel.activity.PayResultVM;
import dagger.internal.Preconditions;

/**
 * Supplies the PayResultVM from ActivityViewModelModule.providePayResultVM; each call asks the module again.
 */
public final class PayResultVMFactory {
    private PayResultVMFactory() {
    }

    /**
     * Calls within one activity return the same retained PayResultVM, because the module asks
     * ViewModelProviders each time.
     */
    public static PayResultVM create(ActivityViewModelModule module) {
        // A null from the module throws NullPointerException instead of being returned.
        return Preconditions.checkNotNull(
                module.providePayResultVM(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
