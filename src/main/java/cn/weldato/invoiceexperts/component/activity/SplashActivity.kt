/*
 * Sets the splash layout as the content view and binds it to the injected view model, with no
 * lifecycle owner or status bar styling, unlike the other screens here.
 */
package cn.weldato.invoiceexperts.component.activity

import android.databinding.DataBindingUtil
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.binding.SplashBinding
import cn.weldato.invoiceexperts.component.activity.base.InjectBaseActivity
import cn.weldato.invoiceexperts.viewmodel.activity.SplashVM
import javax.inject.Inject

class SplashActivity : InjectBaseActivity<SplashVM>() {

    @Inject
    lateinit var mBaseViewModel: SplashVM

    override fun getBaseViewModel() = mBaseViewModel

    override fun initDataBinding() {
        val binder: SplashBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        binder.setViewModel(mBaseViewModel)
    }
}
