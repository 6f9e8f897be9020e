package cn.weldato.invoiceexperts.di.module;

import cn.weldato.invoiceexperts.viewmodel.activity.MainActVM;
import dagger.internal.Preconditions;

/**
 * Supplies the MainActVM from ActivityViewModelModule.provideMainActVM; each call asks the module again.
 */
public final class MainActVMFactory {
    private MainActVMFactory() {
    }

    /**
     * Calls within one activity return the same retained MainActVM, because the module asks
     * ViewModelProviders each time.
     */
    public static MainActVM create(ActivityViewModelModule module) {
        // A null from the module throws NullPointerException instead of being returned.
        return Preconditions.checkNotNull(
                module.provideMainActVM(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
