/*
 * Shows the signed-in user's company name, tax number and quota on the home screen, and routes the
 * screen's buttons. loadData copies fields from SettingsStore.userInfo into three bindable
 * strings. The callback registered in onStart reruns loadData whenever that stored user info
 * changes, until onCleared removes it. Each click handler first checks the stored access token,
 * and an empty token opens LoginActivity instead of the target.
 */
package cn.weldato.invoiceexperts.viewmodel.fragment

import android.app.Application
import android.databinding.Observable
import cn.ixmevan.basiclib.event.Event
import cn.ixmevan.basiclib.livedata.SafeDataString
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.component.activity.CompanyCardActivity
import cn.weldato.invoiceexperts.component.activity.LoginActivity
import cn.weldato.invoiceexperts.component.activity.ManualRecognitionActivity
import cn.weldato.invoiceexperts.component.activity.WebViewActivity
import cn.weldato.invoiceexperts.dao.SettingsStore
import cn.weldato.invoiceexperts.ui.helpers.SpaceFormatWatcher
import cn.weldato.invoiceexperts.ui.helpers.getViewModelString
import cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel

class HomeFrgVM(app: Application) : BaseAndroidViewModel(app) {

    val toolbar = TitleBarViewModel(app, getViewModelString(R.string.title_home))

    val companyName = SafeDataString()
    val taxNumber = SafeDataString()
    /**
     * Starts as "0" so the quota shows a number before loadData has run.
     */
    val quota = SafeDataString(0.toString())

    override fun onStart() {
        super.onStart()
        // From here on, any change to the stored user info reloads the three fields; the matching
        // removal is in onCleared.
        SettingsStore.userInfo.addOnPropertyChangedCallback(userObserver)
    }

    override fun onCleared() {
        super.onCleared()
        SettingsStore.userInfo.removeOnPropertyChangedCallback(userObserver)
    }

    private var userObserver: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        // Every property change, whatever its id, triggers a full reload of all three fields.
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            loadData()
        }
    }

    override fun loadData() {
        super.loadData()
        // Missing user info or a null company name falls back to an empty string.
        companyName.value = SettingsStore.userInfo.get()?.company_name ?: ""
        // A null tax number becomes "" before insertSpaces, so the formatter always gets a string.
        taxNumber.value = SpaceFormatWatcher.insertSpaces(SettingsStore.userInfo.get()?.tax_number
                ?: "")
        quota.value = SettingsStore.userInfo.get()?.quota.toString()
    }

    fun onCompanyCardClick() {
        // An empty access token counts as signed out; the same check guards all four click
        // handlers.
        if (SettingsStore.accessToken.getStringValue().isEmpty()) {
            startActivityWithData(LoginActivity::class.java)
            return
        }
        startActivityWithData(CompanyCardActivity::class.java)
    }

    fun onManualRecognitionClick() {
        if (SettingsStore.accessToken.getStringValue().isEmpty()) {
            startActivityWithData(LoginActivity::class.java)
            return
        }
        startActivityWithData(ManualRecognitionActivity::class.java)
    }

    fun onQuotaClick() {
        if (SettingsStore.accessToken.getStringValue().isEmpty()) {
            startActivityWithData(LoginActivity::class.java)
            return
        }
        startActivityWithData(WebViewActivity::class.java, "extra_url" to "https://invoices.example/wx/static/quota.html?source=app")
    }

    fun onInvoiceClick() {
        if (SettingsStore.accessToken.getStringValue().isEmpty()) {
            startActivityWithData(LoginActivity::class.java)
            return
        }
        // Unlike the other handlers, this starts no activity itself but posts Event(-8) for the
        // view model's event observers.
        post(Event(-8))
    }


}
