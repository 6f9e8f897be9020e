/*
 * Backs the page shown when invoice verification or recognition fails. onCreate fills message,
 * secondaryMessage and tip from the page's data bundle. Both buttons send a user without a stored
 * token to the login page. With a token, manual recognition opens its own page, while retry posts
 * Event(-8) for the view layer.
 */
package cn.weldato.invoiceexperts.viewmodel.activity

import android.app.Application
import cn.ixmevan.basiclib.event.Event
import cn.ixmevan.basiclib.livedata.SafeDataString
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.component.activity.LoginActivity
import cn.weldato.invoiceexperts.component.activity.ManualRecognitionActivity
import cn.weldato.invoiceexperts.dao.SettingsStore
import cn.weldato.invoiceexperts.ui.helpers.getViewModelDrawable
import cn.weldato.invoiceexperts.ui.helpers.getViewModelString
import cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel

/**
 * 验证识别失败页面ViewModel
 */
class VerifyFailVM(app: Application) : BaseAndroidViewModel(app) {

    companion object {
    }

    val titleBar: TitleBarViewModel
    val message: SafeDataString
    val secondaryMessage: SafeDataString

    private val tip: SafeDataString

    init {
        titleBar = TitleBarViewModel(
            getApplication(),
            title = getViewModelString(R.string.title_verify_fail),
            leftDrawable = getViewModelDrawable(R.drawable.ic_chevron_left_black),
            leftClick = { finish() }
        )

        message = SafeDataString()
        secondaryMessage = SafeDataString()
        tip = SafeDataString()
    }

    override fun onCreate() {
        // A missing key gives an empty string, so each field is set even when the caller passed no
        // text.
        message.setValue(mDataBundle.getString("extra_invoice_message", ""))

        secondaryMessage.setValue(mDataBundle.getString("extra_invoice_message2", ""))

        tip.setValue(mDataBundle.getString("extra_invoice_tip", ""))
    }

    fun onManualRecognitionClick() {
        // An empty stored token counts as logged out; onRetryClick makes the same check.
        if (SettingsStore.token.getStringValue().isEmpty()) {
            startActivityWithData(LoginActivity::class.java)
        } else {
            startActivityWithData(ManualRecognitionActivity::class.java)
        }
    }

    /**
     * Retry does not finish this page; what happens next depends on how the view layer handles
     * Event(-8).
     */
    fun onRetryClick() {
        if (SettingsStore.token.getStringValue().isEmpty()) {
            startActivityWithData(LoginActivity::class.java)
        } else {
            post(Event(-8))
        }
    }
}
