/*
 * Shows the message screen. It binds MessageActVM to activity_message with this activity as
 * lifecycle owner, then tints the status bar with the primary colour through the injected styler.
 */
package cn.weldato.invoiceexperts.component.activity

import android.databinding.DataBindingUtil

import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.binding.ActivityMessageBinding
import cn.weldato.invoiceexperts.component.activity.base.InjectBaseActivity
import cn.weldato.invoiceexperts.ui.helpers.getContextColor
import cn.weldato.invoiceexperts.statusbar.api.StatusBarStyler
import cn.weldato.invoiceexperts.viewmodel.activity.MessageActVM

import javax.inject.Inject

class MessageActivity : InjectBaseActivity<MessageActVM>(){
    /**
     * Both overrides return true, so the base activity shows neither its loading nor its
     * not-connected dialog on this screen.
     */
    override fun isLoadingHandled(): Boolean = true
    override fun isNetworkHandled(): Boolean =true
    @Inject
    lateinit var mBaseViewModel:MessageActVM
    @Inject
    lateinit var mStatusBarPlugin: StatusBarStyler
    /**
     * Hands the base activity the injected view model. It must not be called before injection,
     * because the field is lateinit.
     */
    override fun getBaseViewModel(): BaseAndroidViewModel = mBaseViewModel
    override fun initDataBinding() {
        val binder= DataBindingUtil.setContentView<ActivityMessageBinding>(this@MessageActivity,R.layout.activity_message)
        // The layout reads its data from this view model, so binding can only happen after
        // injection has set mBaseViewModel.
        binder.setViewModel(mBaseViewModel)
        binder.setLifecycleOwner(this)
        mStatusBarPlugin.setStatusBarColor(getContextColor(R.color.colorPrimary),this@MessageActivity)
    }
    companion object {
    }
}
