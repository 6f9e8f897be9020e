/*
 * Holds a data-bound row view and binds a provider to it. The provider is set into the binding
 * variable it names, and the bindings run at once. Providers that are also event buses are cleared
 * on each bind.
 */
package cn.weldato.invoiceexperts.component.adapter

import android.content.Context
import android.databinding.ViewDataBinding
import android.view.ViewGroup
import cn.ixmevan.basiclib.event.EmptyViewProvider
import cn.ixmevan.basiclib.event.EventBus
import cn.weldato.invoiceexperts.ui.helpers.ViewBindingInflater
import com.chad.library.adapter.base.BaseViewHolder

open class CommonHolder(private val binding: ViewDataBinding) : BaseViewHolder(binding.root) {

    fun bind(item: EmptyViewProvider) {
        binding.setVariable(item.variableId, item)
        // Applies the new values now rather than on the next frame, so a recycled row does not
        // briefly show the previous item.
        binding.executePendingBindings()
        if (item is EventBus) {
            item.clear()
        }
    }

    companion object {

        fun create(
            layoutId: Int,
            context: Context,
            parent: ViewGroup?
        ): CommonHolder {
            return CommonHolder(ViewBindingInflater.inflate(context, layoutId, parent))
        }
    }
}
