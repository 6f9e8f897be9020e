/*
 * Backs the login screen: phone and password fields bound to the view, a switch that shows or
 * hides the password, a phone/password login sent through ApiClient, and a WeChat sign-in request.
 * Validation runs before any network call. On a successful login, the open id and version_func go
 * into SettingsStore, MainActivity opens, and a RefreshMessage is posted on EventBus. The login
 * subscription is added to disposables alongside the base class's other subscriptions.
 */
package cn.weldato.invoiceexperts.viewmodel.activity

import android.app.Application
import android.databinding.Observable
import android.databinding.ObservableBoolean
import android.databinding.ObservableInt
import android.text.InputType
import cn.ixmevan.basiclib.event.Event
import cn.ixmevan.basiclib.livedata.SafeDataString
import cn.ixmevan.basiclib.message.RefreshMessage
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.application.App
import cn.weldato.invoiceexperts.component.activity.MainActivity
import cn.weldato.invoiceexperts.component.activity.VerifyPhoneActivity
import cn.weldato.invoiceexperts.dao.ApiClient
import cn.weldato.invoiceexperts.dao.ResponseObserver
import cn.weldato.invoiceexperts.dao.SettingsStore
import cn.weldato.invoiceexperts.dao.bean.req.ReqLogin
import cn.weldato.invoiceexperts.dao.bean.rsp.data.RspDataLogin
import cn.weldato.invoiceexperts.ui.helpers.addTo
import cn.weldato.invoiceexperts.ui.helpers.getViewModelDrawable
import cn.weldato.invoiceexperts.ui.helpers.getViewModelString
import cn.weldato.invoiceexperts.ui.helpers.showViewModelToast
import cn.weldato.invoiceexperts.ui.helpers.showViewModelToastRes
import cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus

class LoginVM(app: Application) : BaseAndroidViewModel(app) {
    /**
     * The left chevron closes this screen. The private setter means only this class can replace
     * the model.
     */
    var toolbarModel = TitleBarViewModel(
        getApplication<Application>(),
        getViewModelString(R.string.title_login),
        R.color.colorMainText,
        leftDrawable = getViewModelDrawable(R.drawable.ic_chevron_left_black),
        leftClick = { finish() },
        backgroundRes = android.R.color.transparent
    )
        private set
    val phone = SafeDataString()
    val password = SafeDataString()
    /**
     * Starts out hidden. An input type is a class ORed with a variation, here text plus password.
     */
    val passwordInputType = ObservableInt(InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT)

    // switches the password field between hidden and visible text
    val showPassword = ObservableBoolean().also { checked ->
        checked.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Only the variation changes between visible and hidden password, so the field
                // stays a text field either way.
                passwordInputType.set(
                    if (checked.get())
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    else
                        InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                )
                // Event(1) goes to the view after every toggle, once the new input type is set.
                post(Event(1))
            }
        })
    }

    fun clearPhone() {
        phone.value = ""
    }

    fun openVerifyPhone() = startActivityWithData(VerifyPhoneActivity::class.java, "extra_form" to 0)

    fun login() {
        // Phone is checked before password. If both are empty, only the phone hint is shown, and
        // no request is sent until both are non-empty.
        if (phone.getStringValue().isEmpty()) {
            showViewModelToastRes(R.string.hint_phone)
        } else if (password.getStringValue().isEmpty()) {
            showViewModelToastRes(R.string.hint_password)
        } else {
            // observeOn comes before subscribeWith, so onSuccess runs on the main thread and can
            // start activities directly.
            ApiClient.Instance.api
                .login(ReqLogin(phone.getStringValue(), password.getStringValue(), App.channelName()))
                .observeOn(AndroidSchedulers.mainThread())
                .toFlowable(BackpressureStrategy.DROP)
                .subscribeWith(object : ResponseObserver<RspDataLogin>(this@LoginVM) {
                    override fun onSuccess(data: RspDataLogin?) {
                        // A null payload ends quietly: settings stay unchanged and nothing opens.
                        if (data == null) return

                        // A missing open_id is stored as an empty string, which MainActVM treats
                        // as logged out.
                        SettingsStore.openId.value = data.open_id ?: ""

                        // When the server omits version_func, -1 is stored.
                        SettingsStore.versionFunc.setValue(data.version_func ?: -1)
                        startActivityWithData(MainActivity::class.java)
                        // Posted after MainActivity is started, so listeners can reload with the
                        // new openId.
                        EventBus.getDefault().post(RefreshMessage())
                    }
                }).addTo(disposables)
        }
    }

    fun loginWithWeChat() {
        val id = "YOUR_WECHAT_APP_ID"
        val api = WXAPIFactory.createWXAPI(getApplication<Application>(), id, true)

        // If WeChat is not installed, a toast is shown and the screen stays open.
        if (!api.isWXAppInstalled) {
            showViewModelToast("您还未安装微信客户端")
            return
        }

        // The auth request asks for the snsapi_userinfo scope with a fixed state string.
        val request = SendAuth.Req().apply {
            scope = "snsapi_userinfo"; state = "invoiceexperts"
        }

        api.sendReq(request)
        // The screen closes right after sending, and no reply is handled here.
        finish()
    }

    companion object
}
