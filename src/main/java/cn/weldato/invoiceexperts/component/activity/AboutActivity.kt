/*
 * Shows the about screen by binding the injected AboutActVM to the activity_about layout and
 * coloring the status bar with the primary color. Both fields are lateinit, so injection must fill
 * them before getBaseViewModel or initDataBinding runs, or Kotlin throws on first access.
 */
package cn.weldato.invoiceexperts.component.activity

import android.databinding.DataBindingUtil
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.binding.ActivityAboutBinding
import cn.weldato.invoiceexperts.component.activity.base.InjectBaseActivity
import cn.weldato.invoiceexperts.statusbar.api.StatusBarStyler
import cn.weldato.invoiceexperts.ui.helpers.getContextColor
import cn.weldato.invoiceexperts.viewmodel.activity.AboutActVM
import javax.inject.Inject

class AboutActivity : InjectBaseActivity<AboutActVM>() {

  companion object

  @Inject
  lateinit var mBaseViewModel: AboutActVM

  @Inject
  lateinit var mStatusBarPlugin: StatusBarStyler

  override fun getBaseViewModel() = mBaseViewModel

  override fun initDataBinding() {
    // One call inflates the layout, makes it the content view and returns its binding.
    val binder = DataBindingUtil.setContentView<ActivityAboutBinding>(this,
        R.layout.activity_about)
    binder.apply {
      setViewModel(this@AboutActivity.mBaseViewModel)
      setLifecycleOwner(this@AboutActivity)
    }

    mStatusBarPlugin.setStatusBarColor(getContextColor(R.color.colorPrimary), this)
  }
}
