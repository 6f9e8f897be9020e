/*
 * Drives the main screen's header and tab bar, loads user info while logged in, and opens
 * BindPhoneActivity when an AuthToken arrives on EventBus. Each tab handler posts its own Event (0
 * to 3), then sets the checked tab id, toolbar visibility, header icon and header click action
 * together. The header button opens the help page on every tab except home, where it opens the
 * account page. User info is requested on create and on every loadData, and only when
 * SettingsStore holds a non-empty openId.
 */
package cn.weldato.invoiceexperts.viewmodel.activity

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.graphics.drawable.Drawable
import cn.ixmevan.basiclib.event.Event
import cn.ixmevan.basiclib.livedata.SafeDataBoolean
import cn.ixmevan.basiclib.livedata.SafeDataInt
import cn.ixmevan.basiclib.livedata.SafeDataString
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.component.activity.BindPhoneActivity
import cn.weldato.invoiceexperts.component.activity.LoginActivity
import cn.weldato.invoiceexperts.component.activity.WebViewActivity
import cn.weldato.invoiceexperts.dao.ApiClient
import cn.weldato.invoiceexperts.dao.ResponseObserver
import cn.weldato.invoiceexperts.dao.SettingsStore
import cn.weldato.invoiceexperts.dao.bean.rsp.data.RspUserInfo
import cn.weldato.invoiceexperts.ui.helpers.addTo
import cn.weldato.invoiceexperts.ui.helpers.getViewModelDrawable
import cn.weldato.invoiceexperts.model.AuthToken
import cn.weldato.invoiceexperts.viewmodel.filter.InvoiceFilterViewModel
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.Subscribe

class MainActVM(app: Application) : BaseAndroidViewModel(app) {
    /**
     * This field is never changed here, so the view model stays registered on the event bus.
     */
    private var subscribeEnabled = true
    /**
     * Receives this view model along with the application.
     */
    val tabPresenter = InvoiceFilterViewModel(getApplication<Application>(), this)
    var headerTitle = SafeDataString()// header text
        private set
    var checkedTabId = SafeDataInt(R.id.rb_verify)// checked radio button id
        private set
    var hideToolbar = SafeDataBoolean()// whether the header bar is hidden
        private set
    /**
     * The initial icon and action match the state onTabSettingClick sets, since the initial tab id
     * is rb_verify.
     */
    var headerIcon = MutableLiveData<Drawable>().apply { value = getViewModelDrawable(R.mipmap.ic_help_green) }// header right icon
        private set
    var actions = MutableLiveData<() -> Unit>().apply { value = { openHelpPage() } }// header right icon`s click action
        private set

    override fun isSubscribeEnabled() = subscribeEnabled

    override fun onCreate() {
        super.onCreate()
        // loadData repeats this call, so every reload refreshes the user info.
        loadUserInfo()
    }

    override fun loadData() {
        super.loadData()
        loadUserInfo()
    }

    fun loadUserInfo() {
        // An empty openId means logged out: no request is made and userInfo keeps its old value.
        if (SettingsStore.openId.getStringValue().isNotEmpty())
            ApiClient.Instance.api
                .getUserInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .toFlowable(BackpressureStrategy.DROP)
                .subscribeWith(object : ResponseObserver<RspUserInfo>() {
                    override fun onSuccess(data: RspUserInfo?) {
                        // Stored even when data is null, which clears the saved user info.
                        SettingsStore.userInfo.set(data)
                        // The safe call means a null payload also posts Event(4), not just a
                        // missing post_id.
                        if (data?.post_id == null) {
                            post(Event(4))
                        }
                    }
                }).addTo(disposables)
    }

    private fun openHelpPage() {
        startActivityWithData(WebViewActivity::class.java, "extra_url" to "https://help.example/guide")
    }

    private fun openAccountPage() {
        // Logged-out users are sent to LoginActivity, and logged-in users trigger Event(5) for the
        // view.
        if (SettingsStore.openId.getStringValue().isEmpty())
            startActivityWithData(LoginActivity::class.java)
        else
            post(Event(5))
    }

    fun onTabSettingClick() {
        post(Event(0))
        checkedTabId.setValue(R.id.rb_verify)
        hideToolbar.setValue(false)
        headerIcon.value = getViewModelDrawable(R.mipmap.ic_help_green)
        actions.value = { openHelpPage() }
    }

    fun onTabHomeClick() {
        post(Event(1))
        checkedTabId.setValue(R.id.rb_invoices)
        hideToolbar.setValue(false)
        // Home is the only tab with this icon and the account action.
        headerIcon.value = getViewModelDrawable(R.mipmap.ico_dc)
        actions.value = { openAccountPage() }
    }

    fun onTabInvoiceClick() {
        post(Event(2))
        hideToolbar.setValue(true)
        // -1 matches no radio button id, so no tab button shows as checked while the toolbar is
        // hidden.
        checkedTabId.setValue(-1)
        headerIcon.value = getViewModelDrawable(R.mipmap.ic_help_green)
        actions.value = { openHelpPage() }
    }

    fun onTabMineClick() {
        post(Event(3))
        checkedTabId.setValue(R.id.rb_personal)
        hideToolbar.setValue(false)
        headerIcon.value = getViewModelDrawable(R.mipmap.ic_help_green)
        actions.value = { openHelpPage() }
    }

    /**
     * The token becomes extra_open_id, with page state 0, for the phone-binding screen.
     */
    @Subscribe
    fun onMessageEvent(event: AuthToken) {
        startActivityWithData(
            BindPhoneActivity::class.java,
            "extra_page_state" to 0,
            "extra_open_id" to event.token
        )
    }

    companion object
}
