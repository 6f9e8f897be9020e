/*
 * Static Dagger factory for InvoiceDetailViewModel; the module's method is named
 * provideInvoiceDetailVM, not after the class.
 */
package cn.weldato.invoiceexperts.di.module;

import cn.weldato.invoiceexperts.viewmodel.activity.InvoiceDetailViewModel;
import dagger.internal.Preconditions;

/**
 * Supplies the InvoiceDetailViewModel from ActivityViewModelModule.provideInvoiceDetailVM; each call asks the module again.
 */
public final class InvoiceDetailViewModelFactory {
    private InvoiceDetailViewModelFactory() {
    }

    public static InvoiceDetailViewModel create(ActivityViewModelModule module) {
        // A null from the module throws a NullPointerException carrying this message instead of
        // returning null.
        return Preconditions.checkNotNull(
                module.provideInvoiceDetailVM(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
