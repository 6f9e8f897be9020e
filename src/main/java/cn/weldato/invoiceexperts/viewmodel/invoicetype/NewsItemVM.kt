/*
 * Models one news row: a tap opens the article in the web view screen and, for unread news, tells
 * the server the item was read. It then sets the observable read flag and posts an unread-count
 * refresh event on EventBus.
 */
package cn.weldato.invoiceexperts.viewmodel.invoicetype

import android.content.Context
import android.databinding.ObservableInt
import cn.ixmevan.basiclib.event.UpdateUnreadNewsCount
import cn.ixmevan.basiclib.viewmodel.BaseItemViewModel
import cn.weldato.invoiceexperts.component.activity.WebViewActivity
import cn.weldato.invoiceexperts.dao.ResponseObserver
import cn.weldato.invoiceexperts.dao.bean.req.ReqNewsStatus
import cn.weldato.invoiceexperts.dao.ApiClient
import cn.weldato.invoiceexperts.ui.helpers.addTo
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus

class NewsItemVM(context: Context, val title: String, val date: String, readStatus: Int, private val url: String, val newsId: Int) : BaseItemViewModel(context) {

    override fun getItemType(): Int {
        return -1
    }

    override fun getSpanCount(): Int {
        return 3
    }

    val readStatus = ObservableInt(readStatus)

    val onClick: () -> Unit = {
        startActivityWithData(WebViewActivity::class.java, "extra_title" to title, "extra_url" to url)
        // 0 = unread: report the news as read once it is opened
        if (this.readStatus.get() == 0) {
            // The reply is delivered on the main thread, is dropped under backpressure, and its
            // subscription is tracked in disposables; readStatus only changes in onSuccess, so
            // taps before a reply or after a failure send the request again.
            ApiClient.Instance.api
                    .newsStatus(ReqNewsStatus(newsId))
                    .observeOn(AndroidSchedulers.mainThread())
                    .toFlowable(BackpressureStrategy.DROP)
                    .subscribeWith(object : ResponseObserver<Any>() {

                        override fun onSuccess(res: Any?) {
                            this@NewsItemVM.readStatus.set(1)
                            EventBus.getDefault().post(UpdateUnreadNewsCount())
                        }

                    }).addTo(disposables)
        }
    }

    companion object
}
