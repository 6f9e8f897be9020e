package cn.weldato.invoiceexperts.di.module;

import cn.weldato.invoiceexperts.viewmodel.fragment.InvoicesFrgVM;
import dagger.internal.Preconditions;

/**
 * Supplies the InvoicesFrgVM from FragmentViewModelModule.provideInvoicesFrgVM; each call asks the module again.
 */
public final class InvoicesFrgVMFactory {
    private InvoicesFrgVMFactory() {
    }

    /**
     * Calls within one fragment hand back the same retained InvoicesFrgVM, because the module asks
     * ViewModelProviders on every call.
     */
    public static InvoicesFrgVM create(FragmentViewModelModule module) {
        // A null from the module throws NullPointerException instead of being returned.
        return Preconditions.checkNotNull(
                module.provideInvoicesFrgVM(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
