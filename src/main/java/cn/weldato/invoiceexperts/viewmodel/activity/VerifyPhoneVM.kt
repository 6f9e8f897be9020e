/*
 * Drives phone verification. extra_form in the page's bundle chooses the title and the next page:
 * 0 for a forgotten password, 1 for changing the password and 2 for changing the phone. Forms 1
 * and 2 prefill phone from the stored user info. requestVerifyCode asks the server to send a code
 * and then runs a 120-step countdown on the button text. verifyAndProceed checks the code and
 * opens the next page. Both requests and the countdown subscription are kept in disposables.
 */
package cn.weldato.invoiceexperts.viewmodel.activity

import android.app.Application
import cn.ixmevan.basiclib.livedata.SafeDataString
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.component.activity.BindPhoneActivity
import cn.weldato.invoiceexperts.component.activity.ForgetPasswordActivity
import cn.weldato.invoiceexperts.dao.ResponseObserver
import cn.weldato.invoiceexperts.dao.ApiClient
import cn.weldato.invoiceexperts.dao.SettingsStore
import cn.weldato.invoiceexperts.dao.bean.req.ReqGetVerifyCode
import cn.weldato.invoiceexperts.dao.bean.req.ReqVerifyCode
import cn.weldato.invoiceexperts.dao.bean.rsp.data.RspDataVerifyId
import cn.weldato.invoiceexperts.ui.helpers.addTo
import cn.weldato.invoiceexperts.ui.helpers.getViewModelDrawable
import cn.weldato.invoiceexperts.ui.helpers.getViewModelString
import cn.weldato.invoiceexperts.ui.helpers.showViewModelToastRes
import cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * 验证手机页面ViewModel
 */
class VerifyPhoneVM(app: Application) : BaseAndroidViewModel(app) {

    companion object {
    }

    val titleBar: TitleBarViewModel
    val phone: SafeDataString
    val verifyCode: SafeDataString
    val codeButtonText: SafeDataString
    /**
     * Holds the running countdown's subscription, so it can be stopped when it reaches its end or
     * when a new one starts.
     */
    private var timerDisposable: Disposable? = null
    /**
     * Built once in init and subscribed anew for every countdown; each subscription counts from 0
     * again.
     */
    private val timer: Observable<Long>

    init {
        titleBar = TitleBarViewModel(
            getApplication(),
            leftDrawable = getViewModelDrawable(R.drawable.ic_chevron_left_black),
            leftClick = {
                finish()
            }
        )

        phone = SafeDataString()
        verifyCode = SafeDataString()
        codeButtonText = SafeDataString(getViewModelString(R.string.prompt_get_verification_code))
        // Emits 0, 1, 2, … one second apart, the first at once, and delivers them on the main
        // thread, where the button text is changed.
        timer = Observable.interval(0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
    }

    override fun onCreate() {
        super.onCreate()

        titleBar.title.setValue(
            when (mDataBundle["extra_form"]) {
                0 -> getViewModelString(R.string.title_forget_password)
                1 -> {
                    // With no stored user info, phone is empty, and requestVerifyCode and
                    // verifyAndProceed then stop with a toast.
                    phone.setValue(SettingsStore.userInfo.get()?.telephone ?: "")

                    getViewModelString(R.string.title_modify_password)
                }

                2 -> {
                    phone.setValue(SettingsStore.userInfo.get()?.telephone ?: "")

                    getViewModelString(R.string.title_modify_phone)
                }

                else -> ""
            }
        )
    }

    fun requestVerifyCode() {
        // 倒计时进行中时按钮文字不是默认提示，不再重复请求
        if (codeButtonText.getStringValue() != getViewModelString(R.string.prompt_get_verification_code)) {
            return
        }

        if (phone.getStringValue().isEmpty()) {
            showViewModelToastRes(R.string.hint_original_phone)
            return
        }

        // The button text stays at its default until the server answers, because the countdown
        // starts only in onSuccess.
        ApiClient.Instance.api
            .getVerifyCode(ReqGetVerifyCode(phone.getStringValue()))
            .observeOn(AndroidSchedulers.mainThread())
            .toFlowable(BackpressureStrategy.DROP)
            .subscribeWith(object : ResponseObserver<Any?>(this) {
                override fun onSuccess(data: Any?) {
                    showViewModelToastRes(R.string.prompt_success)
                    // A countdown from an earlier answer is stopped, so only one ticker runs.
                    timerDisposable?.dispose()
                    timerDisposable = timer.subscribe(object : Consumer<Long> {
                        override fun accept(t: Long?) {
                            // Counts down from 120: tick 0 shows "120" and tick 119 shows "1".
                            // Tick 120 restores the default prompt, which lets requestVerifyCode
                            // run again, and stops the ticker.
                            if (t != 120L) {
                                codeButtonText.setValue("${120L - t!!}")
                            } else {
                                codeButtonText.setValue(
                                    getViewModelString(R.string.prompt_get_verification_code)
                                )

                                timerDisposable?.dispose()
                            }
                        }
                    })
                    // Also added to disposables, so the ticker is held with the view model's other
                    // subscriptions.
                    disposables.add(timerDisposable!!)
                }

            })
            .addTo(disposables)
    }

    /**
     * Both fields must be non-empty before the server check; on success, extra_form again picks
     * the page to open.
     */
    fun verifyAndProceed() {
        if (phone.getStringValue().isEmpty()) {
            showViewModelToastRes(R.string.hint_phone)
            return
        }

        if (verifyCode.getStringValue().isEmpty()) {
            showViewModelToastRes(R.string.hint_verification_code)
            return
        }

        ApiClient.Instance.api
            .checkVerifyCode(
                ReqVerifyCode(
                    phone.getStringValue(),
                    verifyCode.getStringValue()
                )
            )
            .observeOn(AndroidSchedulers.mainThread())
            .toFlowable(BackpressureStrategy.DROP)
            .subscribeWith(object : ResponseObserver<RspDataVerifyId>(this) {
                override fun onSuccess(data: RspDataVerifyId?) {
                    // An extra_form outside 0 to 2 matches no branch, so a successful check opens
                    // nothing.
                    when (mDataBundle["extra_form"]) {
                        0 -> {
                            // Forms 0 and 1 need the verify_id from the answer, so a null answer
                            // opens nothing. A null verify_id is passed as an empty string.
                            if (data == null) {
                                return
                            }
                            // The password page gets page state 0 here and 1 for form 1, along
                            // with the verify_id.
                            startActivityWithData(
                                ForgetPasswordActivity::class.java,
                                Pair(
                                    "extra_verify_id",
                                    data.verify_id ?: ""
                                ),
                                Pair(
                                    "extra_page_state",
                                    0
                                )
                            )
                        }

                        1 -> {
                            if (data == null) {
                                return
                            }
                            startActivityWithData(
                                ForgetPasswordActivity::class.java,
                                Pair(
                                    "extra_verify_id",
                                    data.verify_id ?: ""
                                ),
                                Pair(
                                    "extra_page_state",
                                    1
                                )
                            )
                        }

                        2 -> {
                            // Changing the phone needs no verify_id, so the bind page opens with
                            // page state 1 even when the answer has no data.
                            startActivityWithData(
                                BindPhoneActivity::class.java,
                                Pair(
                                    "extra_page_state",
                                    1
                                )
                            )
                        }
                    }
                }
            })
            .addTo(disposables)
    }
}
