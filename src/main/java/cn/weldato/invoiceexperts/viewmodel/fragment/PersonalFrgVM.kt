/*
 * Backs the personal page. It copies fields of SettingsStore.userInfo into observable strings for
 * the layout to bind. A callback registered in onCreate reruns loadData whenever userInfo changes,
 * and onCleared removes it, so the two calls must stay paired. The open methods either start an
 * activity or post an event that the observer must handle.
 */
package cn.weldato.invoiceexperts.viewmodel.fragment

import android.app.Application
import android.databinding.Observable

import cn.ixmevan.basiclib.event.Event
import cn.ixmevan.basiclib.livedata.SafeDataString
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.component.activity.AboutActivity
import cn.weldato.invoiceexperts.component.activity.CompanyCardActivity
import cn.weldato.invoiceexperts.component.activity.OrderInfoActivity
import cn.weldato.invoiceexperts.component.activity.PersonalInfoActivity
import cn.weldato.invoiceexperts.component.activity.WebViewActivity
import cn.weldato.invoiceexperts.dao.SettingsStore
import cn.weldato.invoiceexperts.ui.helpers.getViewModelString
import cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel
import cn.weldato.invoiceexperts.viewmodel.filter.WeChatLoginViewModel

class PersonalFrgVM(app: Application) : BaseAndroidViewModel(app) {

    var header = WeChatLoginViewModel(getApplication())
        private set
    var titleBar = TitleBarViewModel(
            getApplication(),
            getViewModelString(R.string.title_personal),
            textColor = R.color.colorPrimary,
            backgroundRes = R.drawable.shape_gradual_green_to_blue)
        private set

    val avatarUrl = SafeDataString()
    val userName = SafeDataString()
    var postName = SafeDataString()
        private set
    val companyName = SafeDataString()

    private var telephone = ""
    /**
     * Reacts to any property change by rereading every field, whatever propertyId says.
     */
    private var userInfoListener = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            loadData()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The store keeps this callback and, through it, this view model until the callback is
        // removed in onCleared.
        SettingsStore.userInfo.addOnPropertyChangedCallback(userInfoListener)
    }

    override fun onCleared() {
        super.onCleared()
        SettingsStore.userInfo.removeOnPropertyChangedCallback(userInfoListener)
    }

    /**
     * When userInfo is null, every field becomes an empty string. Each field calls get()
     * separately.
     */
    override fun loadData() {
        super.loadData()
        avatarUrl.setValue(SettingsStore.userInfo.get()?.headimgurl ?: "")
        userName.setValue(SettingsStore.userInfo.get()?.name ?: "")
        postName.setValue(SettingsStore.userInfo.get()?.post_name ?: "")
        companyName.setValue(SettingsStore.userInfo.get()?.company_name ?: "")
        telephone = SettingsStore.userInfo.get()?.telephone ?: ""
    }

    fun openPersonalInfo() {
        startActivityWithData(PersonalInfoActivity::class.java)
    }

    fun openOrderInfo() {
        startActivityWithData(OrderInfoActivity::class.java)
    }

    fun openCompanyCard() {
        startActivityWithData(CompanyCardActivity::class.java)
    }

    fun openContactUs() {
        // Contact and feedback have no target activity. They post events with codes 1 and 0, and
        // the observer tells them apart by those codes.
        post(Event(1))
    }

    fun openUserGuide() {
        // The page address goes to WebViewActivity in the "extra_url" extra.
        startActivityWithData(WebViewActivity::class.java, "extra_url" to "https://help.example/user-guide")
    }

    fun openAbout() {
        startActivityWithData(AboutActivity::class.java)
    }

    fun openFeedback() {
        post(Event(0))
    }
}
