/*
 * Hosts the limit-detail screen, binding LimitDetailActVM to activity_limit_detail and colouring
 * the status bar with the primary colour. Unlike the limit-count screen, it turns off the base
 * activity's loading and network dialogs, so those states are left to this screen.
 */
package cn.weldato.invoiceexperts.component.activity

import android.databinding.DataBindingUtil

import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.binding.LimitDetailBindingBase
import cn.weldato.invoiceexperts.component.activity.base.InjectBaseActivity
import cn.weldato.invoiceexperts.ui.helpers.getContextColor
import cn.weldato.invoiceexperts.statusbar.api.StatusBarStyler
import cn.weldato.invoiceexperts.viewmodel.activity.LimitDetailActVM

import javax.inject.Inject

class LimitDetailActivity:InjectBaseActivity<LimitDetailActVM>() {
    /**
     * Both overrides return true, so the base activity shows neither its loading nor its
     * not-connected dialog on this screen.
     */
    override fun isLoadingHandled(): Boolean = true
    override fun isNetworkHandled(): Boolean =true
    @Inject
    lateinit var mBaseViewModel:LimitDetailActVM
    @Inject
    lateinit var mStatusBarPlugin: StatusBarStyler
    /**
     * Returns the injected instance. The field is lateinit, so calling this before injection fills
     * it throws UninitializedPropertyAccessException.
     */
    override fun getBaseViewModel(): BaseAndroidViewModel = mBaseViewModel
  override fun initDataBinding() {
       val binder= DataBindingUtil.setContentView<LimitDetailBindingBase>(this@LimitDetailActivity,R.layout.activity_limit_detail)
      binder.setViewModel(mBaseViewModel)
      // Setting the lifecycle owner lets LiveData bound in the layout refresh the views only while
      // this activity is alive.
      binder.setLifecycleOwner(this)
      mStatusBarPlugin.setStatusBarColor(getContextColor(R.color.colorPrimary),this@LimitDetailActivity)
    }
   companion object {
    }
}
