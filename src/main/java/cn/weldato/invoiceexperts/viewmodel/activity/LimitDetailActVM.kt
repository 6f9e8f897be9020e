/*
 * Loads the user's quota history from getLimitDetail into a list. refresh fetches the data, clears
 * items and rebuilds it: an optional first row comes from user.create_time, followed by one
 * DateLimitItemVM per month entry. onStart fires the fetch through listViewModel.onRefresh, which
 * raises the refreshing flag that onFinish lowers again. The adapter, empty page, spacing
 * decoration and vertical layout manager are configured once, when listViewModel is built.
 */
package cn.weldato.invoiceexperts.viewmodel.activity

import android.app.Application
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.ixmevan.basiclib.viewmodel.BaseItemViewModel
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.component.adapter.CommonQuickAdapter
import cn.weldato.invoiceexperts.dao.ApiClient
import cn.weldato.invoiceexperts.dao.ResponseObserver
import cn.weldato.invoiceexperts.dao.bean.rsp.data.RspDataLimitDetail
import cn.weldato.invoiceexperts.ui.helpers.addTo
import cn.weldato.invoiceexperts.ui.helpers.getViewModelDrawable
import cn.weldato.invoiceexperts.ui.helpers.getViewModelString
import cn.weldato.invoiceexperts.viewmodel.filter.ImageItemViewModel
import cn.weldato.invoiceexperts.viewmodel.filter.RecyclerViewModel
import cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel
import cn.weldato.invoiceexperts.viewmodel.invoicetype.DateLimitItemVM
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers

class LimitDetailActVM(app: Application) : BaseAndroidViewModel(app) {
    val toolbarViewModel = TitleBarViewModel(getApplication(), getViewModelString(R.string.title_limit_detail),
            leftDrawable = getViewModelDrawable(R.drawable.ic_chevron_left_black), leftClick = { finish() })
    /**
     * Only refresh's onSuccess clears and refills it, and the adapter is notified after each
     * rebuild.
     */
    private val items: MutableList<BaseItemViewModel> = ArrayList()
    val listViewModel = RecyclerViewModel(app).apply {
        adapter.set(CommonQuickAdapter(R.layout.item_limit, items).apply {

            setEmptyLayout(app, R.layout.layout_empty_page, ImageItemViewModel(app, R.mipmap.ic_empty))
            // A blank View is added as the header, so the adapter shows one row ahead of the
            // entries in items.
            addHeaderView(View(getApplication()))
        })
        // Transparent gaps of vertical_margin separate the rows; showLastDivider adds one after
        // the last row as well.
        itemDecoration =
                HorizontalDividerItemDecoration.Builder(getApplication())
                        .sizeResId(R.dimen.vertical_margin)
                        .colorResId(android.R.color.transparent)
                        .showLastDivider()
                        .build()
        layoutManager = LinearLayoutManager(app, LinearLayoutManager.VERTICAL, false)
        onRefresh = {
            refreshing.set(true)
            this@LimitDetailActVM.refresh()
        }
    }

    override fun onStart() {
        super.onStart()
        // Each start goes through onRefresh, so the list is refetched whenever the screen returns
        // to the foreground.
        listViewModel.onRefresh.invoke()
    }

    fun refresh() {
        ApiClient.Instance.api.getLimitDetail()
                .observeOn(AndroidSchedulers.mainThread()).toFlowable(BackpressureStrategy.DROP)
                .subscribeWith(object : ResponseObserver<RspDataLimitDetail>(this) {
                    override fun onSuccess(detail: RspDataLimitDetail?) {
                        // A null body returns before clearing, so the rows from the previous load
                        // stay on screen.
                        detail ?: return
                        if (items.isNotEmpty()) items.clear()
                        detail.user?.create_time?.let {
                            if (it.isNotEmpty()) {
                                // Built only for a non-null, non-empty create_time. Because it is
                                // added first, it sits above the month rows. It pairs create_time
                                // with three fixed strings.
                                val restriction = DateLimitItemVM(getApplication(), it,
                                        getViewModelString(R.string.prompt_never_expires),
                                        getViewModelString(R.string.prompt_register_gift),
                                        getViewModelString(R.string.prompt_invite_reward))
                                items.add(restriction)
                            }
                        }
                        detail.months?.forEach {
                            // Null fields of each month entry become "". A null count is formatted
                            // as "0" through prompt_count_format, and a null is_expire becomes -1.
                            val restriction = DateLimitItemVM(getApplication(), it.start_time ?: "", it.quota_expire
                                    ?: "",
                                    it.name ?: "",
                                    String.format(getViewModelString(R.string.prompt_count_format), it.count ?: "0"),
                                    it.is_expire ?: -1)
                            items.add(restriction)
                        }
                        // The !! holds because the adapter is set while listViewModel is built.
                        listViewModel.adapter.get()!!.notifyDataSetChanged()
                    }

                    // Lowers the refreshing flag that onRefresh raised before the request.
                    override fun onFinish() {
                        listViewModel.refreshing.set(false)
                    }
                }).addTo(disposables)
    }

    companion object {

    }
}
