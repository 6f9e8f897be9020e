/*
 * Drives the add-limit payment screen. useWechatPay picks the payment type. pay() blocks non-admin
 * team members on the WeChat path, checks that the WeChat client is installed, and asks the server
 * for an order of type 3 or 5. It then copies the returned fields into a WeChat PayReq and sends
 * it through the same IWXAPI instance. The request subscription is kept in disposables.
 */
package cn.weldato.invoiceexperts.viewmodel.activity

import android.app.Application
import cn.ixmevan.basiclib.event.Event
import cn.ixmevan.basiclib.livedata.SafeDataBoolean
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.dao.ResponseObserver
import cn.weldato.invoiceexperts.dao.ApiClient
import cn.weldato.invoiceexperts.dao.SettingsStore
import cn.weldato.invoiceexperts.dao.bean.req.ReqPay
import cn.weldato.invoiceexperts.dao.bean.rsp.data.RspPay
import cn.weldato.invoiceexperts.ui.helpers.addTo
import cn.weldato.invoiceexperts.ui.helpers.getViewModelDrawable
import cn.weldato.invoiceexperts.ui.helpers.getViewModelString
import cn.weldato.invoiceexperts.ui.helpers.showViewModelToast
import cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers

class AddLimitVM(app: Application) : BaseAndroidViewModel(app) {
    val toolbar = TitleBarViewModel(getApplication(),
            title = getViewModelString(R.string.title_add_limit),
            leftDrawable = getViewModelDrawable(R.drawable.ic_chevron_left_black),
            leftClick = { finish() })

    /**
     * True sends type 3 and runs the team-admin check; false sends type 5 and skips that check.
     */
    val useWechatPay = SafeDataBoolean(true)

    fun disableWechatPay() {
        useWechatPay.value = false
    }

    fun enableWechatPay() {
        useWechatPay.value = true
    }

    fun pay() {
        if (useWechatPay.getBooleanValue()) {
            // Team members without admin rights are stopped here
            if (SettingsStore.userInfo.get()?.team_data != null
                    && SettingsStore.userInfo.get()?.team_data?.is_admin == 0) {
                // Event(0) is posted for the screen to react to, and no server request is made.
                post(Event(0))
                return
            }
        }

        val api = WXAPIFactory.createWXAPI(getApplication(), null)
        api.registerApp("YOUR_WECHAT_APP_ID")

        // This check runs for both payment types and before any server call, so no order is
        // created when the client is missing.
        if (!api.isWXAppInstalled) {
            showViewModelToast("您还未安装微信客户端")
            return
        }

        // DROP discards emissions the subscriber cannot keep up with; responses are handled on the
        // main thread.
        val disposable = ApiClient.Instance.api.pay(ReqPay(if (useWechatPay.getBooleanValue()) 3 else 5))
                .observeOn(AndroidSchedulers.mainThread()).toFlowable(BackpressureStrategy.DROP).subscribeWith(object : ResponseObserver<RspPay>(this) {
                    // A null pay gives a PayReq whose fields are all null, and it is still sent.
                    override fun onSuccess(pay: RspPay?) {
                        val req = PayReq()
                        req.appId = pay?.appid
                        req.partnerId = pay?.partnerid
                        req.prepayId = pay?.prepayid
                        req.packageValue = pay?.packageValue
                        req.nonceStr = pay?.noncestr
                        req.timeStamp = pay?.timestamp
                        req.sign = pay?.sign
                        api.sendReq(req)
                    }
                })
        disposable.addTo(disposables)
    }

    companion object
}
