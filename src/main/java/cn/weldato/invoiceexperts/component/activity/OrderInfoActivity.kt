/*
 * Shows the order information screen. It binds OrderInfoVM to activity_order_info with this
 * activity as lifecycle owner, and colours the status bar with the primary colour.
 */
package cn.weldato.invoiceexperts.component.activity

import android.databinding.DataBindingUtil

import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.binding.ActivityOrderInfoBinding
import cn.weldato.invoiceexperts.component.activity.base.InjectBaseActivity
import cn.weldato.invoiceexperts.ui.helpers.getContextColor
import cn.weldato.invoiceexperts.statusbar.api.StatusBarStyler
import cn.weldato.invoiceexperts.viewmodel.activity.OrderInfoVM

import javax.inject.Inject

class OrderInfoActivity :InjectBaseActivity<OrderInfoVM>(){
    /**
     * Both overrides return true, so the base activity shows neither its loading nor its
     * not-connected dialog on this screen.
     */
    override fun isLoadingHandled(): Boolean = true
    override fun isNetworkHandled(): Boolean =true
    @Inject
    lateinit var mBaseViewModel:OrderInfoVM
    @Inject
    lateinit var mStatusBarPlugin: StatusBarStyler
    /**
     * Supplies the base activity with the injected instance. Calling it before injection throws,
     * because the field is lateinit.
     */
    override fun getBaseViewModel(): BaseAndroidViewModel = mBaseViewModel
    override fun initDataBinding() {
        val binder= DataBindingUtil.setContentView<ActivityOrderInfoBinding>(this@OrderInfoActivity,R.layout.activity_order_info)
        binder.setViewModel(mBaseViewModel)
        // The lifecycle owner lets LiveData in the layout update the views and stop being observed
        // when the activity is destroyed.
        binder.setLifecycleOwner(this)
        mStatusBarPlugin.setStatusBarColor(getContextColor(R.color.colorPrimary),this@OrderInfoActivity)
    }
    companion object {
    }
}
