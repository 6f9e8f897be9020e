package cn.weldato.invoiceexperts.di.module;

import cn.weldato.invoiceexperts.viewmodel.activity.QRCodeScanVM;
import dagger.internal.Preconditions;

/**
 * Supplies the QRCodeScanVM from ActivityViewModelModule.provideQRCodeScanVM; each call asks the module again.
 */
public final class QRCodeScanVMFactory {
    private QRCodeScanVMFactory() {
    }

    /**
     * Calls within one activity hand back the same retained QRCodeScanVM, because the module asks
     * ViewModelProviders on every call.
     */
    public static QRCodeScanVM create(ActivityViewModelModule module) {
        // A null from the module throws NullPointerException instead of being returned.
        return Preconditions.checkNotNull(
                module.provideQRCodeScanVM(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
