/*
 * Binds the injected InvoicesFrgVM to the invoices layout, turns on the status bar and view cache
 * flags read by the base fragment, and, whenever the fragment is shown again, paints the status
 * bar background with a green-to-blue gradient drawable instead of a flat color.
 */
package cn.weldato.invoiceexperts.component.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.binding.FragmentInvoicesBinding
import cn.weldato.invoiceexperts.component.fragment.base.BaseFragment
import cn.weldato.invoiceexperts.statusbar.api.StatusBarStyler
import cn.weldato.invoiceexperts.viewmodel.fragment.InvoicesFrgVM
import javax.inject.Inject

class InvoicesFragment : BaseFragment<InvoicesFrgVM>() {

    @Inject
    override lateinit var mBaseViewModel: InvoicesFrgVM

    @Inject
    lateinit var mStatusBarPlugin: StatusBarStyler

    /**
     * Constant overrides; what each flag switches on is decided by BaseFragment.
     */
    override val isStatusBarEnabled: Boolean
        get() = true

    override val isViewCacheEnabled: Boolean
        get() = true

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binder = FragmentInvoicesBinding.inflate(inflater, container, false)
        binder.setViewModel(mBaseViewModel)

        binder.setLifecycleOwner(this)
        return binder.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // activity!! throws if this is called while the fragment is detached.
            mStatusBarPlugin.setBackgroundRes(R.drawable.shape_gradual_green_to_blue, activity!!)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
