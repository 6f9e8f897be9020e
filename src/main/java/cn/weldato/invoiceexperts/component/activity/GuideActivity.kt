/*
 * Shows the guide pages by inflating activity_guide and handing the view model's pagerAdapter
 * straight to the ViewPager, with no view model variable bound.
 */
package cn.weldato.invoiceexperts.component.activity

import android.databinding.DataBindingUtil
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.binding.GuideBinding
import cn.weldato.invoiceexperts.component.activity.base.InjectBaseActivity
import cn.weldato.invoiceexperts.viewmodel.activity.GuideVM
import javax.inject.Inject

class GuideActivity : InjectBaseActivity<GuideVM>() {

  companion object

  @Inject
  lateinit var mBaseViewModel: GuideVM

  override fun getBaseViewModel() = mBaseViewModel

  override fun initDataBinding() {
    val binder = DataBindingUtil.setContentView<GuideBinding>(this, R.layout.activity_guide)
    // mBaseViewModel must be injected before this runs, because the adapter is read from it.
    binder.viewPager.adapter = mBaseViewModel.pagerAdapter
    binder.setLifecycleOwner(this)
  }
}
