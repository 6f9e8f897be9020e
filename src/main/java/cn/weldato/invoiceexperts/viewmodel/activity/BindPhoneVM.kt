/*
 * Backs the screen for binding or changing a phone number; pageState from the launch bundle
 * chooses the mode, 0 meaning bind and anything else meaning modify. requestVerifyCode asks for an
 * SMS code and starts a 120-second countdown in verifyButtonText, and that text also works as the
 * lock against repeat requests. bindPhone validates the inputs and submits them. On success in
 * bind mode it stores openId and versionFunc and posts LoginEvent, and in both modes it then opens
 * MainActivity.
 */
package cn.weldato.invoiceexperts.viewmodel.activity

import android.app.Application
import android.text.TextUtils
import cn.ixmevan.basiclib.bus.LoginEvent
import cn.ixmevan.basiclib.livedata.SafeDataInt
import cn.ixmevan.basiclib.livedata.SafeDataString
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.component.activity.MainActivity
import cn.weldato.invoiceexperts.dao.ResponseObserver
import cn.weldato.invoiceexperts.dao.ApiClient
import cn.weldato.invoiceexperts.dao.SettingsStore
import cn.weldato.invoiceexperts.dao.bean.req.ReqBindPhone
import cn.weldato.invoiceexperts.dao.bean.req.ReqGetVerifyCode
import cn.weldato.invoiceexperts.dao.bean.rsp.data.RspDataLogin
import cn.weldato.invoiceexperts.ui.helpers.addTo
import cn.weldato.invoiceexperts.ui.helpers.getViewModelDrawable
import cn.weldato.invoiceexperts.ui.helpers.getViewModelString
import cn.weldato.invoiceexperts.ui.helpers.showViewModelToastRes
import cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

class BindPhoneVM(app: Application) : BaseAndroidViewModel(app) {
    val toolbar = TitleBarViewModel(getApplication(),
            leftDrawable = getViewModelDrawable(R.drawable.ic_chevron_left_black),
            leftClick = { finish() })

    /**
     * 0 selects bind mode, which needs a password and sets the bind title; any other value,
     * including the default 1 when the extra is missing, selects modify mode.
     */
    val pageState = SafeDataInt()

    val phone = SafeDataString()
    val verificationCode = SafeDataString()
    val password = SafeDataString()
    /**
     * Apart from being the button label, this value is state: while it shows anything other than
     * the prompt text, requestVerifyCode does nothing.
     */
    val verifyButtonText = SafeDataString(getViewModelString(R.string.prompt_get_verification_code))

    override fun onCreate() {
        super.onCreate()
        pageState.value = mDataBundle.getInt("extra_page_state", 1)
        if (pageState.getIntValue() == 0) {
            toolbar.title.value = getViewModelString(R.string.title_bind_phone)
        } else {
            toolbar.title.value = getViewModelString(R.string.title_modify_phone)
        }
    }

    private var countdownDisposable: Disposable? = null

    /**
     * Cold interval: each subscribe starts a fresh count that emits 0 at once and then one number
     * per second.
     */
    private val timer = Observable.interval(0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())

    fun requestVerifyCode() {
        if (verifyButtonText.getStringValue() != getViewModelString(R.string.prompt_get_verification_code)) return
        if (phone.getStringValue().isEmpty()) {
            showViewModelToastRes(R.string.hint_phone)
            return
        }
        val disposable = ApiClient.Instance.api.getVerifyCode(ReqGetVerifyCode(phone.getStringValue()).apply {
            if (pageState.getIntValue() == 0) {
                // The open id is sent only in bind mode, and it is empty when the bundle lacks it.
                this.open_id = mDataBundle.getString("extra_open_id", "")
            }
        }).observeOn(AndroidSchedulers.mainThread()).toFlowable(BackpressureStrategy.DROP).subscribeWith(object : ResponseObserver<Any>(this) {
            override fun onSuccess(response: Any?) {
                showViewModelToastRes(R.string.prompt_success)
                // Shows the remaining seconds until a new code may be requested after 120 s
                countdownDisposable = timer.subscribe {
                    if (it != 120L) {
                        verifyButtonText.value = (120 - it).toString()
                    } else {
                        verifyButtonText.value = getViewModelString(R.string.prompt_get_verification_code)
                        if (countdownDisposable != null) {
                            countdownDisposable!!.dispose()
                        }
                    }
                }
                // Also added to disposables so that clearing the view model stops a countdown
                // still running.
                disposables.add(countdownDisposable!!)
            }
        })
        disposable.addTo(disposables)
    }

    fun bindPhone() {
        if (phone.getStringValue().isEmpty()) {
            showViewModelToastRes(R.string.hint_phone)
            return
        }
        if (verificationCode.getStringValue().isEmpty()) {
            showViewModelToastRes(R.string.hint_verification_code)
            return
        }
        // The password is required only in bind mode; in modify mode an empty password is sent.
        if (password.getStringValue().isEmpty() && pageState.getIntValue() == 0) {
            showViewModelToastRes(R.string.hint_password)
            return
        }
        val disposable = ApiClient.Instance.api.bindPhone(ReqBindPhone(phone.getStringValue(), verificationCode.getStringValue(), password.getStringValue()).apply {
            // Unlike requestVerifyCode, this attaches a non-empty open id in either mode.
            if (!TextUtils.isEmpty(mDataBundle.getString("extra_open_id")))
                open_id = mDataBundle.getString("extra_open_id")
        }).observeOn(AndroidSchedulers.mainThread()).toFlowable(BackpressureStrategy.DROP).subscribeWith(object : ResponseObserver<RspDataLogin>(this) {
            override fun onSuccess(login: RspDataLogin?) {
                if (pageState.getIntValue() == 0) {
                    // In bind mode a null response returns without storing anything or navigating.
                    login ?: return
                    SettingsStore.openId.value = login.open_id ?: ""
                    // A missing open_id is stored as "" and a missing version_func as -1.
                    SettingsStore.versionFunc.value = login.version_func ?: -1
                    EventBus.getDefault().post(LoginEvent())
                }
                // In modify mode this navigation runs even when login is null.
                startActivityWithData(MainActivity::class.java)
            }
        })
        disposable.addTo(disposables)
    }


    companion object
}
