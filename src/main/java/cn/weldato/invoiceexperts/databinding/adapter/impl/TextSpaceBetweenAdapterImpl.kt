/*
 * Passes a data-bound array of invoice-type item view models straight to a TextSpaceBetweenGroup.
 */
package cn.weldato.invoiceexperts.databinding.adapter.impl

import cn.weldato.invoiceexperts.databinding.adapter.TextSpaceBetweenAdapter
import cn.weldato.invoiceexperts.view.TextSpaceBetweenGroup
import cn.weldato.invoiceexperts.viewmodel.invoicetype.InvoiceTypeItemViewModel

class TextSpaceBetweenAdapterImpl : TextSpaceBetweenAdapter {

    override fun setContents(view: TextSpaceBetweenGroup,
                             contents: Array<InvoiceTypeItemViewModel>) {
        // The array is handed over as it is; what the group shows for each item is decided by
        // setViewModels.
        view.setViewModels(contents)
    }
}
