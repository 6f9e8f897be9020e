/*
 * Backs a page where a user enters a new password twice and submits it together with a
 * verification id taken from the launch bundle. onCreate picks the title bar text from the
 * bundle's page state, and resetPassword validates the two inputs before making a single API call
 * whose success returns the user to the main activity. Both inputs are bound through the two
 * public string holders.
 */
package cn.weldato.invoiceexperts.viewmodel.activity

import android.app.Application

import cn.ixmevan.basiclib.livedata.SafeDataString
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.component.activity.MainActivity
import cn.weldato.invoiceexperts.dao.ResponseObserver
import cn.weldato.invoiceexperts.dao.ApiClient
import cn.weldato.invoiceexperts.dao.bean.req.ReqResetPassword
import cn.weldato.invoiceexperts.ui.helpers.addTo
import cn.weldato.invoiceexperts.ui.helpers.getViewModelDrawable
import cn.weldato.invoiceexperts.ui.helpers.getViewModelString
import cn.weldato.invoiceexperts.ui.helpers.showViewModelToastRes
import cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel

import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers

class ForgetPasswordVM(app: Application) : BaseAndroidViewModel(app) {

    /**
     * The back arrow finishes the page; only the title is changed after construction, in onCreate.
     */
    var toolbarState = TitleBarViewModel(
        context = getApplication(),
        leftDrawable = getViewModelDrawable(R.drawable.ic_chevron_left_black),
        leftClick = { finish() })
        private set
    val passwordField: SafeDataString = SafeDataString()
    val confirmPasswordField: SafeDataString = SafeDataString()

    override fun onCreate() {
        super.onCreate()
        // page state 0 means "forgot password", anything else "modify password"
        toolbarState.title.value = when (mDataBundle.getInt("extra_page_state", 1)) {
            0 -> getViewModelString(R.string.title_forget_password)
            else -> getViewModelString(R.string.title_modify_password)
        }
    }

    fun resetPassword() {
        // Checks run in order and stop at the first failure: empty password, then empty
        // confirmation, then mismatch, each with its own toast. A missing verify id is sent as an
        // empty string, and the subscription joins disposables so it ends with the view model.
        when {
            passwordField.value.isEmpty() -> showViewModelToastRes(R.string.hint_password)
            confirmPasswordField.value.isEmpty() -> showViewModelToastRes(R.string.hint_password_again)
            passwordField.value != confirmPasswordField.value -> showViewModelToastRes(R.string.prompt_password_not_same)
            else -> ApiClient.Instance.api
                    .resetPassword(ReqResetPassword(passwordField.value,
                            mDataBundle.getString("extra_verify_id", "")))
                    .observeOn(AndroidSchedulers.mainThread())
                    .toFlowable(BackpressureStrategy.DROP)
                    .subscribeWith(object : ResponseObserver<Any>(this) {
                        override fun onSuccess(t: Any?) {
                            showViewModelToastRes(R.string.prompt_success)
                            startActivityWithData(MainActivity::class.java)
                        }
                    })
                    .addTo(disposables)
        }
    }

    companion object
    {

    }
}
