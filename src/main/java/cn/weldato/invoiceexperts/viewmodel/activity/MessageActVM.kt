/*
 * Backs a screen that lists messages fetched from the server, with a title bar whose left button
 * finishes the screen and a recycler model whose adapter renders the private messages list.
 * Creation fires the recycler's refresh callback, which raises the refreshing flag and calls
 * loadData. On success the whole list is replaced with one MessageItemVM per message and a
 * RefreshEvent is posted. The finish callback lowers the flag again. There is no paging, so every
 * load rebuilds the list from scratch.
 */
package cn.weldato.invoiceexperts.viewmodel.activity

import android.app.Application
import android.support.v7.widget.LinearLayoutManager
import cn.ixmevan.basiclib.refresh.RefreshEvent
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.ixmevan.basiclib.viewmodel.BaseItemViewModel
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.component.adapter.CommonQuickAdapter
import cn.weldato.invoiceexperts.dao.ApiClient
import cn.weldato.invoiceexperts.dao.ResponseObserver
import cn.weldato.invoiceexperts.dao.bean.rsp.data.RspDataMessage
import cn.weldato.invoiceexperts.ui.helpers.addTo
import cn.weldato.invoiceexperts.ui.helpers.getViewModelDrawable
import cn.weldato.invoiceexperts.ui.helpers.getViewModelString
import cn.weldato.invoiceexperts.viewmodel.filter.ImageItemViewModel
import cn.weldato.invoiceexperts.viewmodel.filter.RecyclerViewModel
import cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel
import cn.weldato.invoiceexperts.viewmodel.invoicetype.MessageItemVM
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus

class MessageActVM(app: Application): BaseAndroidViewModel(app) {

    val toolbar = TitleBarViewModel(getApplication(),
            title = getViewModelString(R.string.title_message),
            leftDrawable = getViewModelDrawable(R.drawable.ic_chevron_left_black),
            leftClick = {  finish() })

    /**
     * This same list instance is handed to the adapter below, and loadData changes it in place
     * before notifying the adapter, so it is never reassigned.
     */
    private val messages: MutableList<BaseItemViewModel> = mutableListOf()
    val listVM = RecyclerViewModel(app).apply {
        adapter.set( CommonQuickAdapter(R.layout.item_message, messages).apply {
            addHeaderBackground(app, R.dimen.margin_12,
                    getViewModelDrawable(R.color.colorWhite)!!)
            setEmptyLayout(app, R.layout.layout_empty_page,
                    ImageItemViewModel(app, R.mipmap.ic_empty))
        })
        layoutManager = LinearLayoutManager(app, LinearLayoutManager.VERTICAL, false)
        // Refreshing is raised here because onFinish is what clears it, and onCreate calls this
        // same callback for the first load.
        onRefresh = {
            refreshing.set(true)
            loadData()
        }
    }

    override fun onCreate() {
        super.onCreate()
        listVM.onRefresh.invoke()
    }

    override fun loadData() {
        super.loadData()

        ApiClient.Instance.api.getMessages()
                .observeOn(AndroidSchedulers.mainThread())
                .toFlowable(BackpressureStrategy.DROP)
                .subscribeWith(object: ResponseObserver<List<RspDataMessage>>(this) {
                    override fun onSuccess(data: List<RspDataMessage>?) {
                        // A null payload leaves the current list and the adapter untouched, and no
                        // RefreshEvent is posted.
                        data ?: return
                        if (messages.isNotEmpty()) { messages.clear() }
                        for (msg: RspDataMessage in data){
                            // A missing content or create_time becomes an empty string, so a
                            // message with neither still produces a row.
                            messages.add(MessageItemVM(getApplication(),
                                    msg.content ?: "", msg.create_time ?: ""))
                        }
                        listVM.adapter.get()!!.notifyDataSetChanged()
                        // Posted on the default EventBus only after a successful load with a
                        // non-null payload.
                        EventBus.getDefault().post(RefreshEvent())
                    }

                    override fun onFinish() {
                        listVM.refreshing.set(false)
                    }
                }).addTo(disposables)
    }

    companion object
}
