/*
 * Backs a prompt with two actions: opening the add-limit screen or dismissing. Both paths end in
 * the caller-supplied close callback, so the host decides how the prompt goes away.
 */
package cn.weldato.invoiceexperts.viewmodel.filter

import android.content.Context
import cn.ixmevan.basiclib.event.EmptyViewProvider
import cn.ixmevan.basiclib.viewmodel.BaseContextViewModel
import cn.weldato.invoiceexperts.component.activity.AddLimitActivity

class AddLimitViewModel(
    context: Context,
    private val close: () -> Unit
) : BaseContextViewModel(context),
    EmptyViewProvider {
    fun openAddLimit() {
        startActivityWithData(AddLimitActivity::class.java)
        close()
    }

    fun dismiss() {
        close()
    }

    override fun getEmptyViewId(): Int {
        return 2
    }

    companion object
}
