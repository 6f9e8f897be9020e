package cn.weldato.invoiceexperts.di.module;

import cn.weldato.invoiceexperts.viewmodel.activity.OrderInfoVM;
import dagger.internal.Preconditions;

/**
 * Supplies the OrderInfoVM from ActivityViewModelModule.provideOrderInfoVM; each call asks the module again.
 */
public final class OrderInfoVMFactory {
    private OrderInfoVMFactory() {
    }

    /**
     * Calls within one activity return the same retained OrderInfoVM, because the module asks
     * ViewModelProviders each time.
     */
    public static OrderInfoVM create(ActivityViewModelModule module) {
        // A null from the module throws NullPointerException instead of being returned.
        return Preconditions.checkNotNull(
                module.provideOrderInfoVM(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
