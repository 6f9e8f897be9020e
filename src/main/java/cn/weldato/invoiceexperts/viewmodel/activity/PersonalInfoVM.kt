/*
 * Backs a personal-info screen with a title bar that finishes on back, the user's post name, and
 * two actions that open VerifyPhoneActivity.
 */
package cn.weldato.invoiceexperts.viewmodel.activity

import android.app.Application
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.component.activity.VerifyPhoneActivity
import cn.weldato.invoiceexperts.dao.SettingsStore
import cn.weldato.invoiceexperts.ui.helpers.getViewModelDrawable
import cn.weldato.invoiceexperts.ui.helpers.getViewModelString
import cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel

/**
 * <p> 用户设置 vm
 */
class PersonalInfoVM(app: Application): BaseAndroidViewModel(app) {

    val toolbar = TitleBarViewModel(getApplication(),
            title = getViewModelString(R.string.title_personal_info),
            leftDrawable = getViewModelDrawable(R.drawable.ic_chevron_left_black),
            leftClick = { finish() })

    /**
     * Read once when the view model is built, so later changes to the stored user info are not
     * reflected. Missing user info or post name yields an empty string.
     */
    val postName = SettingsStore.userInfo.get()?.post_name ?: ""

    /**
     * 开启修改已绑定的手机号页面
     */
    fun openVerifyPhoneChangeForm() {
        // Passes extra_form 2, while the bind action passes 1, which is the only difference
        // between the two calls.
        startActivityWithData(VerifyPhoneActivity::class.java, Pair("extra_form", 2))

    }

    /**
     * 开启绑定手机页面
     */
    fun openVerifyPhoneBindForm() {
        startActivityWithData(VerifyPhoneActivity::class.java, Pair("extra_form", 1))

    }

    companion object
}
