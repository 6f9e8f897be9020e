/*
 * Static Dagger factory for ForgetPasswordVM, delegating to the activity view-model module.
 */
package cn.weldato.invoiceexperts.di.module;

import cn.weldato.invoiceexperts.viewmodel.activity.ForgetPasswordVM;
import dagger.internal.Preconditions;

/**
 * Supplies the ForgetPasswordVM from ActivityViewModelModule.provideForgetPasswordVM; each call asks the module again.
 */
public final class ForgetPasswordVMFactory {
    private ForgetPasswordVMFactory() {
    }

    public static ForgetPasswordVM create(ActivityViewModelModule module) {
        // A null from the module throws a NullPointerException carrying this message instead of
        // returning null.
        return Preconditions.checkNotNull(
                module.provideForgetPasswordVM(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
