/*
 * Backs the quota screen: quotaText and bindStatus mirror SettingsStore.userInfo, while the open
 * methods only launch other activities. A property-changed callback attached in onStart and
 * removed in onCleared reruns refresh on each change of userInfo.
 */
package cn.weldato.invoiceexperts.viewmodel.activity

import android.app.Application
import android.databinding.Observable
import cn.ixmevan.basiclib.event.Event
import cn.ixmevan.basiclib.livedata.SafeDataInt
import cn.ixmevan.basiclib.livedata.SafeDataString
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.component.activity.AddLimitActivity
import cn.weldato.invoiceexperts.component.activity.LimitDetailActivity
import cn.weldato.invoiceexperts.component.activity.SubscribeActivity
import cn.weldato.invoiceexperts.component.activity.WebViewActivity
import cn.weldato.invoiceexperts.dao.SettingsStore
import cn.weldato.invoiceexperts.ui.helpers.getViewModelString
import cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel
import cn.weldato.invoiceexperts.viewmodel.filter.WeChatLoginViewModel

class LimitCountActVM(app: Application) : BaseAndroidViewModel(app) {
    val quotaText = SafeDataString()
    val bindStatus = SafeDataInt(1)
    val headerViewModel = WeChatLoginViewModel(getApplication())
    val toolbarViewModel = TitleBarViewModel(getApplication(),
            getViewModelString(R.string.title_limit_count)
    )

    /**
     * Kept in a field so that onCleared can remove this exact callback instance.
     */
    private val userInfoCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            refresh()
        }
    }

    override fun onStart() {
        super.onStart()
        SettingsStore.userInfo.addOnPropertyChangedCallback(userInfoCallback)
    }

    override fun onCleared() {
        super.onCleared()
        SettingsStore.userInfo.removeOnPropertyChangedCallback(userInfoCallback)
    }

    /**
     * Nothing in this class calls refresh on start, so both fields keep their initial values until
     * userInfo changes or refresh is called from outside.
     */
    fun refresh() {
        // A null user or a null quota shows "0".
        quotaText.setValue(SettingsStore.userInfo.get()?.quota?.toString() ?: "0")
        // bindStatus starts at 1, but becomes -1 when the user or is_bind is null.
        bindStatus.setValue(SettingsStore.userInfo.get()?.is_bind ?: -1)
    }

    fun openLimitDetail() {
        startActivityWithData(LimitDetailActivity::class.java)
    }

    fun openSubscribe() {
        startActivityWithData(SubscribeActivity::class.java)
    }

    fun openPromoPage() {
        startActivityWithData(WebViewActivity::class.java, Pair("extra_url", "https://promo.example/wx/static/index.html"))
    }

    fun openAddLimit() {
        startActivityWithData(AddLimitActivity::class.java)
    }

    fun showDialog() {
        // Only posts Event(0); no dialog is built here.
        post(Event(0))
    }

    companion object {}
}
