/*
 * Static Dagger factory for PersonalInfoVM, delegating to the activity view-model module.
 */
package cn.weldato.invoiceexperts.di.module;

import cn.weldato.invoiceexperts.viewmodel.activity.PersonalInfoVM;
import dagger.internal.Preconditions;

/**
 * Supplies the PersonalInfoVM from ActivityViewModelModule.providePersonalInfoVM; each call asks the module again.
 */
public final class PersonalInfoVMFactory {
    private PersonalInfoVMFactory() {
    }

    public static PersonalInfoVM create(ActivityViewModelModule module) {
        // A null from the module throws a NullPointerException carrying this message instead of
        // returning null.
        return Preconditions.checkNotNull(
                module.providePersonalInfoVM(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
