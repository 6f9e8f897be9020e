/*
 * Backs a paged news list. The constructor builds a RecyclerViewModel whose refresh and load-more
 * callbacks set the shared page counter and then call loadData. loadData fetches that page from
 * the API only while a session token is stored. The results are written into the items list that
 * the adapter also holds, and the adapter is then told to redraw. Creating and resuming the view
 * model both start a refresh, and each request ends by clearing the refreshing flag.
 */
package cn.weldato.invoiceexperts.viewmodel.fragment

import android.app.Application
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.ixmevan.basiclib.viewmodel.BaseItemViewModel
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.component.adapter.CommonQuickAdapter
import cn.weldato.invoiceexperts.dao.ApiClient
import cn.weldato.invoiceexperts.dao.ResponseObserver
import cn.weldato.invoiceexperts.dao.SettingsStore
import cn.weldato.invoiceexperts.dao.bean.req.ReqNews
import cn.weldato.invoiceexperts.dao.bean.rsp.data.RspDataNews
import cn.weldato.invoiceexperts.ui.helpers.addTo
import cn.weldato.invoiceexperts.ui.helpers.getViewModelString
import cn.weldato.invoiceexperts.viewmodel.filter.ImageItemViewModel
import cn.weldato.invoiceexperts.viewmodel.filter.RecyclerViewModel
import cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel
import cn.weldato.invoiceexperts.viewmodel.filter.WeChatLoginViewModel
import cn.weldato.invoiceexperts.viewmodel.invoicetype.NewsItemVM

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers

class NewsFrgVM(app: Application) : BaseAndroidViewModel(app) {

    var header = WeChatLoginViewModel(getApplication())
        private set
    var titleBar = TitleBarViewModel(getApplication(), getViewModelString(R.string.title_news))
        private set
    var list: RecyclerViewModel
        private set

    /**
     * One-based page number sent with every request: refresh resets it to 1, and load-more raises
     * it before loading.
     */
    private var page = 1
    private var enabled = true
    /**
     * This same list instance is handed to the adapter, so the items change on screen only through
     * this list followed by notifyDataSetChanged; it must not be reassigned.
     */
    private var items = mutableListOf<BaseItemViewModel>()

    init {
        val viewModel = RecyclerViewModel(app)
        // The empty-page layout shows when items is empty, for example after a token-less load at
        // startup.
        viewModel.adapter.set(CommonQuickAdapter(R.layout.item_news, items).apply {
            setEmptyLayout(app, R.layout.layout_empty_page, ImageItemViewModel(app, R.mipmap.ic_empty))
            addHeaderView(View(getApplication()))
        })
        viewModel.layoutManager = LinearLayoutManager(app)
        viewModel.itemDecoration = HorizontalDividerItemDecoration.Builder(getApplication())
                .colorResId(android.R.color.transparent)
                .sizeResId(R.dimen.vertical_margin)
                .showLastDivider()
                .build()
        // The refreshing flag is set here, not by the view, so the indicator also shows when
        // onCreate or onResume starts the refresh in code.
        viewModel.onRefresh = {
            viewModel.refreshing.set(true)
            if (page != 1) {
                page = 1
            }
            loadData()
        }
        // Example: after page 1 has loaded, a load-more request asks for page 2, whose items are
        // appended below the first page.
        viewModel.onLoadMore = {
            page++
            loadData()
        }
        list = viewModel
    }

    override fun isSubscribeEnabled() = enabled

    override fun onCreate() {
        super.onCreate()
        // The first load is the same path as a user's refresh, so page starts at 1.
        list.onRefresh.invoke()
    }

    override fun onResume() {
        super.onResume()
        // Each resume reloads page 1, which replaces the items loaded so far.
        list.onRefresh.invoke()
    }

    override fun loadData() {
        super.loadData()
        // With no session token nothing is requested: refreshing is reset and the list keeps its
        // previous items.
        if (SettingsStore.token.value.isEmpty()) {
            list.refreshing.set(false)
        } else {
            // Results are observed on the main thread because the callbacks change items, the
            // adapter and the refreshing flag.
            ApiClient.Instance.api.getNews(ReqNews(page))
                    .observeOn(AndroidSchedulers.mainThread())
                    .toFlowable(BackpressureStrategy.DROP)
                    .subscribeWith(object : ResponseObserver<RspDataNews>(this) {
                        override fun onSuccess(response: RspDataNews?) {
                            // A null body leaves the current items untouched.
                            if (response == null) {
                                return
                            }
                            // the first page replaces the items shown so far
                            if (!items.isEmpty() && page == 1) {
                                items.clear()
                            }
                            response.information?.let {
                                for (item in it) {
                                    // Missing fields fall back to an empty string or -1, so every
                                    // entry gets a NewsItemVM.
                                    items.add(NewsItemVM(getApplication(),
                                            item.title ?: "",
                                            item.create_time ?: "",
                                            item.is_read ?: -1,
                                            item.url ?: "",
                                            item.id ?: -1))
                                }
                            }
                            // The adapter is set in init, so the non-null assertion holds here.
                            list.adapter.get()!!.notifyDataSetChanged()
                        }

                        // Clears the refreshing flag that onRefresh set.
                        override fun onFinish() {
                            list.refreshing.set(false)
                        }
                    }).addTo(disposables)
        }
    }
}
