/*
 * Backs a confirm dialog whose confirm and dismiss actions both just invoke the caller's close
 * callback, so confirming does no extra work here.
 */
package cn.weldato.invoiceexperts.viewmodel.filter

import android.content.Context
import cn.ixmevan.basiclib.event.EmptyViewProvider
import cn.ixmevan.basiclib.viewmodel.BaseContextViewModel

class SimpleConfirmViewModel(
    context: Context,
    private val close: () -> Unit
) : BaseContextViewModel(context),
    EmptyViewProvider {
    override fun getEmptyViewId(): Int {
        return 2
    }

    fun confirm() {
        close()
    }

    fun dismiss() {
        close()
    }

    companion object
}
