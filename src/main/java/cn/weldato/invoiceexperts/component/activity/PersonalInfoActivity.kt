/*
 * Sets the personal info layout as the content view and binds it to the injected view model. It
 * also colors the status bar with the primary color, and the base activity reaches the same view
 * model through getBaseViewModel.
 */
package cn.weldato.invoiceexperts.component.activity

import android.databinding.DataBindingUtil
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.binding.PersonalInfoBinding
import cn.weldato.invoiceexperts.component.activity.base.InjectBaseActivity
import cn.weldato.invoiceexperts.statusbar.api.StatusBarStyler
import cn.weldato.invoiceexperts.ui.helpers.getContextColor
import cn.weldato.invoiceexperts.viewmodel.activity.PersonalInfoVM
import javax.inject.Inject

/**
 * Screen for personal info; the view model and status bar styler are injected and must be set
 * before initDataBinding runs.
 */
class PersonalInfoActivity : InjectBaseActivity<PersonalInfoVM>() {

    @Inject
    lateinit var mBaseViewModel: PersonalInfoVM

    @Inject
    lateinit var mStatusBarPlugin: StatusBarStyler

    override fun getBaseViewModel() = mBaseViewModel

    override fun initDataBinding() {
        val binder: PersonalInfoBinding = DataBindingUtil.setContentView(this, R.layout.activity_personal_info)
        binder.setViewModel(mBaseViewModel)
        // Data binding only observes LiveData values used in the layout when it has a lifecycle
        // owner, so this keeps the bound views updating while the activity is alive.
        binder.setLifecycleOwner(this)
        mStatusBarPlugin.setStatusBarColor(getContextColor(R.color.colorPrimary), this)
    }
}
