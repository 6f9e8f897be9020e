package cn.weldato.invoiceexperts.di.module;

import cn.weldato.invoiceexperts.viewmodel.fragment.HomeFrgVM;
import dagger.internal.Preconditions;

/**
 * Supplies the HomeFrgVM from FragmentViewModelModule.provideHomeFrgVM; each call asks the module again.
 */
public final class HomeFrgVMFactory {
    private HomeFrgVMFactory() {
    }

    /**
     * Calls within one fragment return the same retained HomeFrgVM, because the module asks
     * ViewModelProviders each time.
     */
    public static HomeFrgVM create(FragmentViewModelModule module) {
        // A null from the module throws NullPointerException instead of being returned.
        return Preconditions.checkNotNull(
                module.provideHomeFrgVM(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
