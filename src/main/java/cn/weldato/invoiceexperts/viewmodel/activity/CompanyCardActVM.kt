/*
 * Backs a company-card screen that shows six company fields read from the stored user info and
 * lets permitted users switch them into edit mode and save them. One boolean edit state drives the
 * screen: an observer registered in onCreate copies it into each field's enabled flag and rewires
 * the title bar's left and right texts and click handlers between view mode and edit mode. The
 * edit, cancel and save lambdas are never called directly here; that observer hands them to the
 * title bar as click handlers. Saving posts the fields to the API and, on success, broadcasts a
 * refresh event and opens the main activity, while sharing builds a text block from the current
 * field values.
 */
package cn.weldato.invoiceexperts.viewmodel.activity

import android.app.Application

import cn.ixmevan.basiclib.event.Event
import cn.ixmevan.basiclib.refresh.RefreshEvent
import cn.ixmevan.basiclib.livedata.SafeDataBoolean
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.component.activity.MainActivity
import cn.weldato.invoiceexperts.dao.ResponseObserver
import cn.weldato.invoiceexperts.dao.ApiClient
import cn.weldato.invoiceexperts.dao.SettingsStore
import cn.weldato.invoiceexperts.dao.bean.req.ReqCompanyInfoEdit
import cn.weldato.invoiceexperts.ui.helpers.addTo
import cn.weldato.invoiceexperts.ui.helpers.getViewModelDrawable
import cn.weldato.invoiceexperts.ui.helpers.getViewModelString
import cn.weldato.invoiceexperts.ui.helpers.showViewModelToast
import cn.weldato.invoiceexperts.ui.helpers.showViewModelToastRes
import cn.weldato.invoiceexperts.viewmodel.filter.InputFieldViewModel
import cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel

import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers

import org.greenrobot.eventbus.EventBus

class CompanyCardActVM(app: Application) : BaseAndroidViewModel(app) {

    val toolbarState = TitleBarViewModel(
        context = getApplication(), title = getViewModelString(R.string.title_company_card),
        leftDrawable = getViewModelDrawable(R.drawable.ic_chevron_left_black))
    /**
     * Edit-mode flag; the fields read its value only once, at construction, and the observer set
     * up in onCreate keeps their enabled state in step afterwards.
     */
    private val editingState = SafeDataBoolean()

    val companyNameField = InputFieldViewModel(
        context = getApplication(),
        label = getViewModelString(R.string.prompt_company_name),
        hint = getViewModelString(R.string.hint_format).format(getViewModelString(R.string.prompt_company_name)),
        enabled = editingState.value)
    val taxNumberField = InputFieldViewModel(context = getApplication(),
        label = getViewModelString(R.string.prompt_taxpayer_id),
        hint = getViewModelString(R.string.hint_format).format(getViewModelString(R.string.prompt_taxpayer_id)),
        enabled = editingState.value,
        inputType = 25)
    val bankField = InputFieldViewModel(
        context = getApplication(),
        label = getViewModelString(R.string.prompt_bank),
        hint = getViewModelString(R.string.hint_format).format(getViewModelString(R.string.prompt_bank)),
        enabled = editingState.value)
    val accountField = InputFieldViewModel(
        context = getApplication(),
        label = getViewModelString(R.string.prompt_bank_account),
        hint = getViewModelString(R.string.hint_format).format(getViewModelString(R.string.prompt_bank_account)),
        enabled = editingState.value)
    val addressField = InputFieldViewModel(
        context = getApplication(),
        label = getViewModelString(R.string.prompt_address),
        hint = getViewModelString(R.string.hint_format).format(getViewModelString(R.string.prompt_address)),
        enabled = editingState.value)
    val phoneField = InputFieldViewModel(
        context = getApplication(),
        label = getViewModelString(R.string.prompt_phone),
        hint = getViewModelString(R.string.hint_format).format(getViewModelString(R.string.prompt_phone)),
        enabled = editingState.value)

    /**
     * Editing and cancelling only flip the edit flag; cancel does not reload the field texts, so
     * typed changes stay on screen after leaving edit mode.
     */
    private var editAction = { editingState.value = true }
    private var cancelAction = { editingState.value = false }
    /**
     * The request lists fields in the order name, tax number, address, bank, account, phone, which
     * differs from declaration order; spaces are stripped from the tax number, so "1234 5678" is
     * sent as "12345678". Results are observed on the main thread, and the subscription joins
     * disposables so it is disposed with the view model.
     */
    private var saveAction = {
        when {
            // A blank company name blocks the request and shows that field's hint as the toast;
            // the other five fields may be empty.
            companyNameField.text.value.isEmpty() -> showViewModelToast(companyNameField.hint.value)
            else -> ApiClient.Instance.api.editCompanyInfo(ReqCompanyInfoEdit(
                    companyNameField.text.value,
                    taxNumberField.text.value.replace(" ", ""),
                    addressField.text.value,
                    bankField.text.value,
                    accountField.text.value,
                    phoneField.text.value))
                    .observeOn(AndroidSchedulers.mainThread())
                    .toFlowable(BackpressureStrategy.DROP)
                    .subscribeWith(object : ResponseObserver<Any>(this) {
                        // The saved values are not written back to SettingsStore here; instead a
                        // RefreshEvent goes out on the default EventBus and the main activity is
                        // opened.
                        override fun onSuccess(t: Any?) {
                            showViewModelToastRes(R.string.prompt_save_success)
                            EventBus.getDefault().post(RefreshEvent())
                            startActivityWithData(MainActivity::class.java)
                        }
                    })
                    .addTo(disposables)
        }
    }

    companion object
    {

    }

    override fun onCreate() {
        super.onCreate()
        toolbarState.leftClick.value = { finish() }
        // Each change to the edit flag re-applies the whole screen state: every field's enabled
        // flag plus the title bar's icon, texts and click handlers.
        editingState.observeForever {
            it!!.run {
                companyNameField.enabled.value = this
                taxNumberField.enabled.value = this
                bankField.enabled.value = this
                accountField.enabled.value = this
                addressField.enabled.value = this
                phoneField.enabled.value = this
                when {
                    this -> {
                        // Edit mode drops the back arrow so the left slot shows the cancel text
                        // and runs cancelAction, and the right slot becomes save.
                        toolbarState.leftDrawable.value = null
                        toolbarState.leftText.value = getViewModelString(R.string.prompt_cancel)
                        toolbarState.rightText.value = getViewModelString(R.string.prompt_save)
                        toolbarState.rightClick.value = saveAction
                        toolbarState.leftClick.value = cancelAction
                    }
                    else -> {
                        toolbarState.leftDrawable.value = getViewModelDrawable(R.drawable.ic_chevron_left_black)
                        toolbarState.leftText.value = ""
                        // Leaving edit mode puts back the same back-arrow and finish() that the
                        // start of onCreate sets.
                        toolbarState.leftClick.value = { finish() }
                        // only admins may edit the company card
                        if (SettingsStore.userInfo.get()?.team_data?.is_admin == 1 ||
                                SettingsStore.role.getIntValue() == 1) {
                            // Users failing this check get no right-hand action assigned here, so
                            // nothing on this screen leads them to editAction.
                            toolbarState.rightText.value = getViewModelString(R.string.prompt_edit)
                            toolbarState.rightClick.value = editAction
                        }
                    }
                }
            }
        }
        // Fields are filled from the stored user info after the observer is set up; a missing
        // value, or missing user info, becomes an empty string.
        companyNameField.text.value = SettingsStore.userInfo.get()?.company_name ?: ""
        taxNumberField.text.value = SettingsStore.userInfo.get()?.tax_number ?: ""
        bankField.text.value = SettingsStore.userInfo.get()?.account_bank ?: ""
        accountField.text.value = SettingsStore.userInfo.get()?.account_number ?: ""
        addressField.text.value = SettingsStore.userInfo.get()?.address ?: ""
        phoneField.text.value = SettingsStore.userInfo.get()?.company_phone ?: ""
    }

    /**
     * Sends the six current field values as one shareable text block through event code 0. It
     * reads whatever is on screen, including unsaved edits.
     */
    fun shareInvoiceInfo() {
        // Lines run name, tax number, address, phone, bank, account, and the tax number appears as
        // typed, without the space stripping that saving applies.
        post(Event(0, "增值税专用发票信息如下：\n\n" +
                "-企业名称：${companyNameField.text.value}\n" +
                "-纳税人识别号：${taxNumberField.text.value}\n" +
                "-注册地址：${addressField.text.value}\n" +
                "-注册电话：${phoneField.text.value}\n" +
                "-开户银行：${bankField.text.value}\n" +
                "-开户账号：${accountField.text.value}"))
    }
}
