/*
 * Fetches the limit from the API and reports the outcome to a ResultCallback on the main thread:
 * ResultConsumer maps code 0 to onSuccess and any other code to onError with the response message.
 */
package cn.weldato.invoiceexperts.request

import android.annotation.SuppressLint
import cn.weldato.invoiceexperts.dao.ApiClient
import cn.weldato.invoiceexperts.dao.bean.rsp.CommonRsp
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

object InvoiceRequester {

    @SuppressLint("CheckResult")
    public fun request(callBack: ResultCallback) {
        ApiClient.Instance.api
                .getLimit()
                .toFlowable(BackpressureStrategy.DROP)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultConsumer(callBack), Consumer<Throwable> { callBack.onError(it.message.orEmpty()) })
    }

    /**
     * Stream failures never reach this consumer; the error lambda in request passes their message,
     * or an empty string if it is null, to onError.
     */
    private class ResultConsumer(val callBack: ResultCallback) : Consumer<CommonRsp<Any>> {
        override fun accept(rsp: CommonRsp<Any>) {
            if (rsp.code == 0) {
                callBack.onSuccess()
            } else {
                callBack.onError(rsp.msg)
            }
        }
    }
}
