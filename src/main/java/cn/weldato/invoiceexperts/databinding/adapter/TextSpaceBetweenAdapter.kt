/*
 * Binds an array of invoice type item view models to a TextSpaceBetweenGroup through the contents
 * attribute; the array must be non-null.
 */
package cn.weldato.invoiceexperts.databinding.adapter

import android.databinding.BindingAdapter
import cn.weldato.invoiceexperts.view.TextSpaceBetweenGroup
import cn.weldato.invoiceexperts.viewmodel.invoicetype.InvoiceTypeItemViewModel

interface TextSpaceBetweenAdapter {

    @BindingAdapter("contents")
    fun setContents(view: TextSpaceBetweenGroup,
                    contents: Array<InvoiceTypeItemViewModel>)

}
