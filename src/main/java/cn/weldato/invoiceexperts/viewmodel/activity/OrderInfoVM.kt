/*
 * Backs a paged order-history screen with a title bar that finishes on back and a recycler model
 * whose refresh and load-more callbacks both set pageNo and then call loadData. loadData requests
 * that page. On success it replaces the orders list for page 1 or appends to it for any later
 * page, turning each result entry into an OrderItemVM before notifying the adapter. Every finished
 * request lowers the refreshing flag. A separate method launches a WeChat mini program at a fixed
 * path.
 */
package cn.weldato.invoiceexperts.viewmodel.activity

import android.app.Application
import android.support.v7.widget.LinearLayoutManager
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.ixmevan.basiclib.viewmodel.BaseItemViewModel
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.component.adapter.CommonQuickAdapter
import cn.weldato.invoiceexperts.dao.ApiClient
import cn.weldato.invoiceexperts.dao.ResponseObserver
import cn.weldato.invoiceexperts.dao.bean.req.ReqOrderInfo
import cn.weldato.invoiceexperts.dao.bean.rsp.data.RspOrderInfo
import cn.weldato.invoiceexperts.ui.helpers.addTo
import cn.weldato.invoiceexperts.ui.helpers.getViewModelDrawable
import cn.weldato.invoiceexperts.ui.helpers.getViewModelString
import cn.weldato.invoiceexperts.viewmodel.filter.ImageItemViewModel
import cn.weldato.invoiceexperts.viewmodel.filter.RecyclerViewModel
import cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel
import cn.weldato.invoiceexperts.viewmodel.invoicetype.OrderItemVM

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * <p> 订单信息列表
 */
class OrderInfoVM(app: Application) : BaseAndroidViewModel(app) {

    val toolbar: TitleBarViewModel = TitleBarViewModel(getApplication(),
            title = getViewModelString(R.string.title_order_info),
            leftDrawable = getViewModelDrawable(R.drawable.ic_chevron_left_black),
            leftClick = { finish() })

    /**
     * One-based page index sent in ReqOrderInfo. Refresh resets it, load-more advances it, and
     * onSuccess reads it again to choose between replacing and appending.
     */
    private var pageNo = 1
    private var orders: MutableList<BaseItemViewModel> = mutableListOf()
    val listVM = RecyclerViewModel(app).apply {
        adapter.set(CommonQuickAdapter(R.layout.item_order_info, orders).apply {
            addHeaderBackground(app, R.dimen.margin_12,
                    getViewModelDrawable(R.color.colorBackground)!!)
            setEmptyLayout(app, R.layout.layout_empty_page,
                    ImageItemViewModel(app, R.mipmap.ic_empty))
        })
        layoutManager = LinearLayoutManager(app, LinearLayoutManager.VERTICAL, false)
        itemDecoration = HorizontalDividerItemDecoration.Builder(getApplication())
                .sizeResId(R.dimen.margin_12).colorResId(R.color.colorBackground).build()
        // Refresh restarts paging: after pages 1 to 3 are loaded, pageNo goes back to 1, and the
        // next success clears the list before adding page 1.
        onRefresh = {
            refreshing.set(true)
            pageNo = 1
            loadData()
        }
        // pageNo is incremented before the request, so from page 1 this asks for page 2, whose
        // rows are appended. It does not touch the refreshing flag.
        onLoadMore = {
            pageNo++
            loadData()
        }
    }

    override fun onCreate() {
        super.onCreate()
        listVM.onRefresh.invoke()
    }

    override fun loadData() {
        super.loadData()

        ApiClient.Instance.api
                .getOrderInfo(ReqOrderInfo(pageNo))
                .toFlowable(BackpressureStrategy.DROP)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResponseObserver<RspOrderInfo>() {
                    // Every end of the request, failed or not, stops the refresh indicator.
                    override fun onFinish() {
                        listVM.refreshing.set(false)
                    }

                    override fun onSuccess(data: RspOrderInfo?) {
                        data ?: return
                        // pageNo is read when the response arrives, not when the request was sent.
                        if (orders.isNotEmpty() && pageNo == 1) {
                            orders.clear()
                        }
                        // A null result adds nothing but the adapter is still notified, so a
                        // page-1 response with a null result leaves the list empty after the clear
                        // above.
                        if (data.result != null) {
                            data.result!!.forEach {
                                // Missing fields become empty strings. The last argument is true
                                // only when pay_success equals 1, so 0, any other number or null
                                // maps to false.
                                orders.add(OrderItemVM(
                                        getApplication(),
                                        it.good_id ?: "",
                                        it.price ?: "",
                                        it.order_number ?: "",
                                        it.create_time ?: "",
                                        it.pay_success == 1
                                ))
                            }
                        }
                        listVM.adapter.get()?.notifyDataSetChanged()
                    }
                }).addTo(disposables)

    }

    /**
     * Builds a WeChat API object and sends a launch request for the release build of the mini
     * program, opening its pages/order path. The boolean returned by sendReq is not checked.
     */
    fun openMiniProgram() {
        val api = WXAPIFactory.createWXAPI(getApplication(), "YOUR_WECHAT_APP_ID", true)
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID"
        req.path = "pages/order"
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        api.sendReq(req)

    }

    companion object
}
