/*
 * Inflates a layout through DataBindingUtil and returns its binding; by default it has no parent
 * and is not attached.
 */
package cn.weldato.invoiceexperts.ui.helpers

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.annotation.LayoutRes
import android.view.LayoutInflater
import android.view.ViewGroup

object ViewBindingInflater {
    /**
     * The !! throws if DataBindingUtil returns null, as it does for a layout without a data
     * binding wrapper.
     */
    fun inflate(context: Context, @LayoutRes layoutId: Int, parent: ViewGroup? = null, attachToParent: Boolean = false): ViewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layoutId, parent, attachToParent)!!
}
