package cn.weldato.invoiceexperts.di.module;

import cn.weldato.invoiceexperts.viewmodel.activity.AboutActVM;
import dagger.internal.Preconditions;

/**
 * Supplies the AboutActVM from ActivityViewModelModule.provideAboutActVM; each call asks the module again.
 */
public final class AboutActVMFactory {
    /**
     * The private constructor means no instance is ever made; only the static create method is
     * used.
     */
    private AboutActVMFactory() {
    }

    /**
     * Repeated calls within one activity return the same retained AboutActVM, because the module
     * asks ViewModelProviders each time.
     */
    public static AboutActVM create(ActivityViewModelModule module) {
        // A null from the module throws NullPointerException instead of being returned.
        return Preconditions.checkNotNull(
                module.provideAboutActVM(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
