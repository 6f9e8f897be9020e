/*
 * Shows the payment result screen. It binds PayResultVM to activity_pay_result, makes this
 * activity the binding's lifecycle owner and tints the status bar with the primary colour.
 */
package cn.weldato.invoiceexperts.component.activity

import android.databinding.DataBindingUtil

import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.binding.ActivityPayResultBinding
import cn.weldato.invoiceexperts.component.activity.base.InjectBaseActivity
import cn.weldato.invoiceexperts.ui.helpers.getContextColor
import cn.weldato.invoiceexperts.statusbar.api.StatusBarStyler
import cn.weldato.invoiceexperts.viewmodel.activity.PayResultVM

import javax.inject.Inject

class PayResultActivity : InjectBaseActivity<PayResultVM>() {
    @Inject
    lateinit var mBaseViewModel:PayResultVM
    @Inject
    lateinit var mStatusBarPlugin: StatusBarStyler
    /**
     * Returns the injected view model, so it is only valid after injection has filled the lateinit
     * field.
     */
    override fun getBaseViewModel(): BaseAndroidViewModel {
        return mBaseViewModel
    }
    override fun initDataBinding() {
        val binder= DataBindingUtil.setContentView<ActivityPayResultBinding>(this@PayResultActivity,R.layout.activity_pay_result)
        binder.setViewModel(mBaseViewModel)
        // Lets LiveData bound in the layout follow this activity's lifecycle.
        binder.setLifecycleOwner(this)
        mStatusBarPlugin.setStatusBarColor(getContextColor(R.color.colorPrimary),this@PayResultActivity)
    }
  companion object {
    }
}
