/*
 * Shows the limit-count screen: once injection has supplied the view model, initDataBinding
 * inflates activity_limit_count through data binding, hands LimitCountActVM to the layout and
 * tints the status bar with the primary colour.
 */
package cn.weldato.invoiceexperts.component.activity

import android.databinding.DataBindingUtil

import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.binding.ActLimitCountBinding
import cn.weldato.invoiceexperts.component.activity.base.InjectBaseActivity
import cn.weldato.invoiceexperts.ui.helpers.getContextColor
import cn.weldato.invoiceexperts.statusbar.api.StatusBarStyler
import cn.weldato.invoiceexperts.viewmodel.activity.LimitCountActVM

import javax.inject.Inject

class LimitCountActivity:InjectBaseActivity<LimitCountActVM>() {
    /**
     * Injected before initDataBinding runs; reading it earlier throws because it is lateinit.
     */
    @Inject
    lateinit var mBaseViewModel:LimitCountActVM
    @Inject
    lateinit var mStatusBarPlugin: StatusBarStyler

    override fun getBaseViewModel(): BaseAndroidViewModel {
        return mBaseViewModel
    }

    override fun initDataBinding() {
        val  binder= DataBindingUtil.setContentView<ActLimitCountBinding>(this@LimitCountActivity,R.layout.activity_limit_count)
        binder.setViewModel(mBaseViewModel)
        // With the activity as lifecycle owner, LiveData bound in the layout updates the views and
        // stops being observed once this activity is destroyed.
        binder.setLifecycleOwner(this)
        mStatusBarPlugin.setStatusBarColor(getContextColor(R.color.colorPrimary),this@LimitCountActivity)
    }

    companion object {
    }
}
