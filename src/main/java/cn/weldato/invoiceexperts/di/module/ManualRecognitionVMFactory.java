/*
 * Static Dagger factory for ManualRecognitionVM, delegating to the activity view-model module.
 */
package cn.weldato.invoiceexperts.di.module;

import cn.weldato.invoiceexperts.viewmodel.activity.ManualRecognitionVM;
import dagger.internal.Preconditions;

/**
 * Supplies the ManualRecognitionVM from ActivityViewModelModule.provideManualRecognitionVM; each call asks the module again.
 */
public final class ManualRecognitionVMFactory {
    private ManualRecognitionVMFactory() {
    }

    public static ManualRecognitionVM create(ActivityViewModelModule module) {
        // A null from the module throws a NullPointerException carrying this message instead of
        // returning null.
        return Preconditions.checkNotNull(
                module.provideManualRecognitionVM(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
