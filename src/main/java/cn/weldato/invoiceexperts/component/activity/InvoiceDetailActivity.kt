/*
 * Shows invoice details by binding the injected InvoiceDetailViewModel to activity_invoice_detail
 * and coloring the status bar with the primary color. The activity is set as lifecycle owner, so
 * LiveData-backed bindings update while it is active.
 */
package cn.weldato.invoiceexperts.component.activity

import android.databinding.DataBindingUtil
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.binding.InvoiceDetailBinding
import cn.weldato.invoiceexperts.component.activity.base.InjectBaseActivity
import cn.weldato.invoiceexperts.statusbar.api.StatusBarStyler
import cn.weldato.invoiceexperts.ui.helpers.getContextColor
import cn.weldato.invoiceexperts.viewmodel.activity.InvoiceDetailViewModel
import javax.inject.Inject

class InvoiceDetailActivity : InjectBaseActivity<InvoiceDetailViewModel>() {

  @Inject
  lateinit var mBaseViewModel: InvoiceDetailViewModel

  @Inject
  lateinit var mStatusBarPlugin: StatusBarStyler

  override fun getBaseViewModel() = mBaseViewModel

  override fun initDataBinding() {
    val binder = DataBindingUtil.setContentView<InvoiceDetailBinding>(this,
        R.layout.activity_invoice_detail)
    binder.apply {
      setViewModel(this@InvoiceDetailActivity.mBaseViewModel)
      setLifecycleOwner(this@InvoiceDetailActivity)
    }

    // getContextColor resolves the color resource against this activity, and the styler then
    // receives both the color and the activity.
    mStatusBarPlugin.setStatusBarColor(getContextColor(R.color.colorPrimary), this)
  }
}
