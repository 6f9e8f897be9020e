/*
 * Drives the QR scan screen. The title bar's back icon closes the page, and its photo icon posts
 * Event(-93) to the view layer. verifyInvoice takes scanned content, sends it to the
 * verifyInvoices API and, on an answer with data, opens the invoice detail page and closes itself.
 * Before the request it posts Event(-95). An empty code or a failed request posts Event(-94)
 * instead. The request's subscription is kept in disposables.
 */
package cn.weldato.invoiceexperts.viewmodel.activity

import android.app.Application
import android.text.TextUtils
import cn.ixmevan.basiclib.refresh.RefreshEvent
import cn.ixmevan.basiclib.event.Event
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.component.activity.InvoiceDetailActivity
import cn.weldato.invoiceexperts.dao.ResponseObserver
import cn.weldato.invoiceexperts.dao.ApiClient
import cn.weldato.invoiceexperts.dao.bean.req.ReqVerifyInvoices
import cn.weldato.invoiceexperts.dao.bean.rsp.data.RspInvoices
import cn.weldato.invoiceexperts.ui.helpers.addTo
import cn.weldato.invoiceexperts.ui.helpers.getViewModelDrawable
import cn.weldato.invoiceexperts.ui.helpers.getViewModelString
import cn.weldato.invoiceexperts.ui.helpers.showViewModelToastRes
import cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus

/**
 * 扫描二维码页面ViewModel
 */
class QRCodeScanVM(context: Application) : BaseAndroidViewModel(context) {

    companion object {
    }

    val titleBar: TitleBarViewModel

    init {
        titleBar = TitleBarViewModel(
            getApplication(),
            title = getViewModelString(R.string.title_qr_scan),
            leftDrawable = getViewModelDrawable(R.drawable.ic_chevron_left_black),
            leftClick = { finish() },
            rightDrawable = getViewModelDrawable(R.drawable.ic_photo_library),
            rightClick = {
                post(
                    Event(
                        -93
                    )
                )
            }
        )
    }

    /**
     * Expects the raw scanned text; TextUtils.isEmpty rejects both null and "" before any request
     * is made.
     */
    fun verifyInvoice(code: String?) {

        if (TextUtils.isEmpty(code)) {
            post(Event(-94))
            showViewModelToastRes(R.string.error_qrcode_error)

            return
        }

        // Past the check above, code is non-null, so this is the scanned text with its surrounding
        // whitespace removed.
        val trimmedCode = code?.trim().toString()

        post(Event(-95))
        ApiClient.Instance.api
            .verifyInvoices(
                ReqVerifyInvoices(
                    content = trimmedCode
                )
            )
            .observeOn(AndroidSchedulers.mainThread())
            .toFlowable(BackpressureStrategy.DROP)
            .subscribeWith(object : ResponseObserver<RspInvoices.InvocieList>(this) {
                override fun onSuccess(data: RspInvoices.InvocieList?) {
                    // A successful answer without data ends here with no event posted, so nothing
                    // follows Event(-95) in that case.
                    if (data == null) {
                        return
                    }

                    // Other listeners are told to refresh first. Then this page opens the detail
                    // page with page state 1 and the returned list, and finishes.
                    EventBus.getDefault().post(RefreshEvent())
                    startActivityWithData(
                        InvoiceDetailActivity::class.java,
                        Pair(
                            "extra_page_state",
                            1
                        ),
                        Pair("extra_invoice_detail", data)
                    )
                    finish()
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    post(Event(-94))
                }
            })
            .addTo(disposables)
    }
}
