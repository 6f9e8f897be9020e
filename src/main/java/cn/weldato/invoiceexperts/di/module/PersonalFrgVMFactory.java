package cn.weldato.invoiceexperts.di.module;

import cn.weldato.invoiceexperts.viewmodel.fragment.PersonalFrgVM;
import dagger.internal.Preconditions;

/**
 * Supplies the PersonalFrgVM from FragmentViewModelModule.providePersonalFrgVM; each call asks the module again.
 */
public final class PersonalFrgVMFactory {
    private PersonalFrgVMFactory() {
    }

    /**
     * Calls within one fragment hand back the same retained PersonalFrgVM, because the module asks
     * ViewModelProviders on every call.
     */
    public static PersonalFrgVM create(FragmentViewModelModule module) {
        // A null from the module throws NullPointerException instead of being returned.
        return Preconditions.checkNotNull(
                module.providePersonalFrgVM(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
