/*
 * Drives the paged invoice list: it builds the list adapter, requests invoices from ApiClient with
 * the current filter and sort, and turns each returned record into an InvoiceItemVM. Refresh
 * resets page to 1 and load-more increments it, and both go through loadData. Only an answer to
 * page 1 clears the shared invoices list. Sort clicks, filter events from the event bus, onStart
 * and onResume all trigger a refresh. Two sort-state values of 1, 0 or -1 each drive an icon
 * through observers, and sortField picks which of them is sent with the request.
 */
package cn.weldato.invoiceexperts.viewmodel.fragment

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.graphics.drawable.Drawable
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import cn.ixmevan.basiclib.livedata.SafeDataInt
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.ixmevan.basiclib.viewmodel.BaseItemViewModel
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.component.adapter.CommonQuickAdapter
import cn.weldato.invoiceexperts.dao.ApiClient
import cn.weldato.invoiceexperts.dao.ResponseObserver
import cn.weldato.invoiceexperts.dao.SettingsStore
import cn.weldato.invoiceexperts.dao.bean.req.ReqInvoices
import cn.weldato.invoiceexperts.dao.bean.rsp.data.RspInvoices
import cn.weldato.invoiceexperts.model.InvoiceQuery
import cn.weldato.invoiceexperts.ui.helpers.addTo
import cn.weldato.invoiceexperts.ui.helpers.getViewModelColor
import cn.weldato.invoiceexperts.ui.helpers.getViewModelDrawable
import cn.weldato.invoiceexperts.ui.helpers.getViewModelString
import cn.weldato.invoiceexperts.viewmodel.filter.ImageItemViewModel
import cn.weldato.invoiceexperts.viewmodel.filter.RecyclerViewModel
import cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel
import cn.weldato.invoiceexperts.viewmodel.filter.WeChatLoginViewModel
import cn.weldato.invoiceexperts.viewmodel.invoicetype.InvoiceItemVM
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class InvoicesFrgVM(app: Application) : BaseAndroidViewModel(app) {
    override fun isSubscribeEnabled() = true
    override fun onStart() {
        super.onStart()
        // Start and each resume both reload from page 1, so returning to the screen always
        // requests the list again.
        listViewModel.onRefresh.invoke()
    }

    override fun onResume() {
        super.onResume()
        listViewModel.onRefresh.invoke()
    }

    val header = WeChatLoginViewModel(app)
    val toolbar = TitleBarViewModel(app, getViewModelString(R.string.title_invoice_package), R.color.colorPrimary, backgroundRes = R.drawable.shape_gradual_green_to_blue)
    // 0 sorts by billing date, 1 by creation time
    private val sortField = SafeDataInt(0)
    val kprqIcon: MutableLiveData<Drawable> = MutableLiveData()
    val createTimeIcon: MutableLiveData<Drawable> = MutableLiveData()
    /**
     * Sort states are 1, 0 or -1, shown as up, normal and down icons by iconForSortState; kprq
     * starts at -1 and create time at 0, matching sortField 0, and observeForever keeps each icon
     * in step with every later change.
     */
    private val kprqSort = SafeDataInt(-1).apply {
        observeForever { kprqIcon.value = iconForSortState(it!!) }
    }
    private val createTimeSort = SafeDataInt(0).apply {
        observeForever { createTimeIcon.value = iconForSortState(it!!) }
    }
    private var filter = InvoiceQuery()
    private var page: Int = 1
    /**
     * The adapter is built over this list, and loadData fills it in place before calling
     * notifyDataSetChanged.
     */
    private var invoices: MutableList<BaseItemViewModel> = mutableListOf()

    val listViewModel = RecyclerViewModel(app).apply {

        adapter.set(
                CommonQuickAdapter(R.layout.item_invoice, invoices).apply {
                    setEmptyLayout(app, R.layout.layout_empty_page, ImageItemViewModel(app, R.mipmap.ic_empty))

                    addHeaderView(View(app))

                }
        )

        layoutManager = LinearLayoutManager(app, LinearLayoutManager.VERTICAL, false)

        // A transparent divider of vertical_margin height acts as spacing between items, and
        // showLastDivider adds it after the last item too.
        itemDecoration = HorizontalDividerItemDecoration.Builder(app)
                .sizeResId(R.dimen.vertical_margin)
                .colorResId(android.R.color.transparent)
                .showLastDivider()
                .build()

        // Refresh goes back to page 1 with the current filter and sort, so the list is reloaded
        // from the start.
        onRefresh = {
            refreshing.set(true)
            page = 1
            loadData()
        }

        // Load more advances page, so it asks for the next page and appends to the list.
        onLoadMore = {
            page++
            loadData()
        }
    }

    override fun loadData() {
        super.loadData()
        if (SettingsStore.accessToken.getStringValue().isNotEmpty()) {
            // Captured now so the response handler checks the page this request asked for, even if
            // load-more has changed page before the answer arrives.
            val requestedPage = page
            // order_name is "kprq" or "create_time" by sortField, and order_value is that column's
            // sort state as text; for example, sortField 1 with createTimeSort -1 sends
            // ("create_time", "-1").
            val call = ApiClient.Instance.api.invoices(ReqInvoices(
                    order = ReqInvoices.Order(
                            order_name = if (sortField.value == 0) "kprq" else "create_time",
                            order_value = if (sortField.value == 0) kprqSort.value.toString() else createTimeSort.value.toString()
                    ),
                    date_from = filter.billingStartDate,
                    date_to = filter.billingEndDate,
                    create_time_from = filter.verifyStartDate,
                    create_time_to = filter.verifyEndDate,
                    fplx = filter.invoiceTypes?.joinToString(","),
                    page_num = page
            )).observeOn(AndroidSchedulers.mainThread())
                    .toFlowable(BackpressureStrategy.DROP)

            // Requests run only while an access token is stored; otherwise loadData sends nothing
            // and the list keeps its contents.
            val subscriber = call.subscribeWith(object : ResponseObserver<RspInvoices>(this) {
                override fun onFinish() {
                    // Clears the refreshing flag that onRefresh set.
                    listViewModel.refreshing.set(false)
                }

                override fun onSuccess(invoices: RspInvoices?) {
                    // A null body leaves the current list untouched.
                    invoices ?: return
                    // The list is cleared only by an answer to page 1, so later pages append to what
                    // is already shown.
                    if (this@InvoicesFrgVM.invoices.isNotEmpty() && requestedPage == 1) {
                        this@InvoicesFrgVM.invoices.clear()
                    }
                    invoices.invocie_list?.forEach {
                        // Entries without an invoice object are skipped.
                        if (it.invoice != null) {
                            // The company name is the first non-null of xfmc, xfdw and xhdwmc,
                            // else "". keyInfoError is true when same_company or same_tax equals
                            // 0, and a null in either does not set it. The amount falls back from
                            // jshj to cjhj to "0". fpzl "04", "11" and "14" give purple, "10" and
                            // "15" give blue, and anything else, null included, gives
                            // colorImportantNumber. Only "15" uses the car-money label.
                            val invoiceVM = InvoiceItemVM(
                                    context = getApplication<Application>(),
                                    companyName = it.invoice!!.xfmc ?: it.invoice!!.xfdw ?: it.invoice!!.xhdwmc ?: "",
                                    keyInfoError = it.same_company == 0 || it.same_tax == 0,
                                    invoiceType = it.invoice_type ?: "",
                                    billingDate = it.invoice!!.kprq ?: "",
                                    verifyDate = it.invoice!!.create_time ?: "",
                                    inputer = it.invoice!!.user_name ?: "",
                                    amountWithTax = it.invoice!!.jshj ?: it.invoice!!.cjhj ?: 0.toString(),
                                    invoice = it,
                                    bgColor = when (it.invoice?.fpzl) {
                                        "04" -> getViewModelColor(R.color.colorPurple)
                                        "10" -> getViewModelColor(R.color.colorBlue)
                                        "11" -> getViewModelColor(R.color.colorPurple)
                                        "14" -> getViewModelColor(R.color.colorPurple)
                                        "15" -> getViewModelColor(R.color.colorBlue)
                                        else -> getViewModelColor(R.color.colorImportantNumber)
                                    },
                                    amountTitle = if (it.invoice?.fpzl == "15") getViewModelString(R.string.prompt_car_money_colon) else getViewModelString(R.string.prompt_amount_with_tax_colon)
                            )
                            this@InvoicesFrgVM.invoices.add(invoiceVM)
                        }
                    }
                    // A single notifyDataSetChanged covers both the clear and the appended items.
                    listViewModel.adapter.get()!!.notifyDataSetChanged()
                }

            })
            // Registering with the disposables ties the request to this view model's lifetime.
            subscriber.addTo(disposables)
        }
    }

    @Subscribe
    fun onFilterChanged(filter: InvoiceQuery) {
        // Events with toggle true, such as the one onFilterClick posts, are ignored here, so this
        // view model's own post does not reload the list; any other InvoiceQuery replaces the
        // filter and reloads from page 1.
        if (!filter.toggle) {
            this.filter = filter
            listViewModel.onRefresh.invoke()
        }
    }

    fun onKprqSortClick() {
        // Clicking the active column flips its state between 1 and -1, so kprqSort goes -1 to 1 to
        // -1. Clicking while create time is active switches to kprq at 1 and resets create time to
        // 0.
        when (sortField.value) {
            0 -> {
                kprqSort.value = if (kprqSort.value == 1) -1 else 1
            }
            else -> {
                sortField.value = 0
                kprqSort.value = 1
                createTimeSort.value = 0
            }
        }
        listViewModel.onRefresh.invoke()
    }


    fun onCreateTimeSortClick() {
        // Mirrors onKprqSortClick: the active column flips between 1 and -1, and switching columns
        // starts create time at 1 and resets kprq to 0.
        when (sortField.value) {
            1 -> {
                createTimeSort.value = if (createTimeSort.value == 1) -1 else 1
            }
            else -> {
                sortField.value = 1
                createTimeSort.value = 1
                kprqSort.value = 0
            }
        }
        listViewModel.onRefresh.invoke()
    }

    fun onFilterClick() {
        // apply sets toggle on the stored filter object itself, which is then posted on the
        // default EventBus.
        EventBus.getDefault().post(filter.apply {
            toggle = true
        })
    }

    private fun iconForSortState(state: Int): Drawable? {
        // Any state other than 1, 0 or -1 yields null, which clears the icon.
        return when (state) {
            1 -> getViewModelDrawable(R.mipmap.ic_sort_up)
            0 -> getViewModelDrawable(R.mipmap.ic_sort_normal)
            -1 -> getViewModelDrawable(R.mipmap.ic_sort_down)
            else -> null
        }
    }

    companion object
}
