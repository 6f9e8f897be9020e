package cn.weldato.invoiceexperts.di.module;

import cn.weldato.invoiceexperts.viewmodel.activity.GuideVM;
import dagger.internal.Preconditions;

/**
 * Supplies the GuideVM from ActivityViewModelModule.provideGuideVM; each call asks the module again.
 */
public final class GuideVMFactory {
    private GuideVMFactory() {
    }

    /**
     * Calls within one activity return the same retained GuideVM, because the module asks
     * ViewModelProviders each time.
     */
    public static GuideVM create(ActivityViewModelModule module) {
        // A null from the module throws NullPointerException instead of being returned.
        return Preconditions.checkNotNull(
                module.provideGuideVM(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
