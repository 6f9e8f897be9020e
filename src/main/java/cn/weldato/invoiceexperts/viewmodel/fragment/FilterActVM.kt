/*
 * Holds the state of the invoice filter screen: two date ranges, matching InvoiceQuery's billing
 * and verify dates, and a list of checkable invoice types. onCreate reads the incoming
 * InvoiceQuery, fills the four dates and loads the types from the API into the chip list. Date
 * pickers are requested by posting code-1 events whose listener writes the chosen date back into
 * one field, and two observers reset end dates that fall before their start. submitFilter posts
 * the edited query on the default EventBus.
 */
package cn.weldato.invoiceexperts.viewmodel.fragment

import android.app.Application
import android.app.DatePickerDialog
import android.arch.lifecycle.Observer
import android.view.View
import cn.ixmevan.basiclib.livedata.SafeDataString
import cn.ixmevan.basiclib.event.Event
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.component.adapter.CommonQuickAdapter
import cn.weldato.invoiceexperts.dao.ApiClient
import cn.weldato.invoiceexperts.dao.ResponseObserver
import cn.weldato.invoiceexperts.dao.bean.rsp.data.RspInvoiceType
import cn.weldato.invoiceexperts.model.InvoiceQuery
import cn.weldato.invoiceexperts.model.DatePickerExtra
import cn.weldato.invoiceexperts.ui.helpers.DateUtils
import cn.weldato.invoiceexperts.ui.helpers.showViewModelToastRes
import cn.weldato.invoiceexperts.viewmodel.invoicetype.CheckableItemVM
import cn.weldato.invoiceexperts.viewmodel.filter.RecyclerViewModel
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import java.util.Calendar
import java.util.GregorianCalendar

class FilterActVM(application: Application) : BaseAndroidViewModel(application) {

    companion object Companion {

    }

    /**
     * Returns true for every touch, so the event counts as consumed and the view it is set on does
     * not handle it further.
     */
    val touchListener = View.OnTouchListener { v, event ->
        true
    }

    /**
     * startDate and endDate hold the billing pair, and rangeStartDate and rangeEndDate the verify
     * pair, as loaded from and posted back to InvoiceQuery.
     */
    val startDate = SafeDataString()

    val endDate = SafeDataString()

    val rangeStartDate = SafeDataString()

    val rangeEndDate = SafeDataString()

    /**
     * Filled in onCreate from the API; resetDefaults and submitFilter work on each item's checked
     * flag.
     */
    private val invoiceTypes = mutableListOf<CheckableItemVM>()

    val recyclerViewModel: RecyclerViewModel

    init {
        // observeForever has no lifecycle, so these observers fire on every change, including the
        // values set in onCreate.
        endDate.observeForever(EndDateObserver(endDate, this))

        rangeEndDate.observeForever(RangeEndDateObserver(rangeEndDate, this))

        recyclerViewModel = RecyclerViewModel(application)

        recyclerViewModel.adapter.set(CommonQuickAdapter(R.layout.item_invoice_type, invoiceTypes))

        // Lays out the type items as chips in wrapping rows.
        recyclerViewModel.layoutManager = ChipsLayoutManager.newBuilder(getApplication()).build()
    }

    override fun onCreate() {
        super.onCreate()
        // Requires the caller to put an InvoiceQuery under "extra_filter"; a missing extra makes the cast
        // throw.
        val filterEvent = mDataBundle.getSerializable("extra_filter") as InvoiceQuery
        // Each start is set before its end, so when the end's observer runs it compares against
        // the new start.
        startDate.value = filterEvent.billingStartDate
        endDate.value = filterEvent.billingEndDate
        rangeStartDate.value = filterEvent.verifyStartDate
        rangeEndDate.value = filterEvent.verifyEndDate

        // Types are appended on each success, so calling onCreate again duplicates the chips.
        ApiClient.Instance.api.getInvoiceTypes()
                .observeOn(AndroidSchedulers.mainThread())
                .toFlowable(BackpressureStrategy.DROP)
                .subscribeWith(object : ResponseObserver<Array<RspInvoiceType>>() {
                    override fun onSuccess(data: Array<RspInvoiceType>?) {
                        if (data != null) {
                            for (type in data) {
                                // a type is selected when the filter has no type list or lists it
                                invoiceTypes.add(CheckableItemVM(getApplication(), type.name ?: "", filterEvent.invoiceTypes?.contains(type.fplx) ?: true, type.fplx ?: ""))
                            }
                        }
                        // Notified even when data is null, which leaves the list unchanged.
                        recyclerViewModel.adapter.get()!!.notifyDataSetChanged()
                    }
                })
    }

    /**
     * Each picker opens on its field's current date and writes the chosen date back into that same
     * field.
     */
    fun showStartDatePicker() {
        post(buildDatePickerMessage(startDate))
    }

    fun showEndDatePicker() {
        post(buildDatePickerMessage(endDate))
    }

    fun showRangeStartDatePicker() {
        post(buildDatePickerMessage(rangeStartDate))
    }

    fun showRangeEndDatePicker() {
        post(buildDatePickerMessage(rangeEndDate))
    }

    fun resetDefaults() {
        val calendar = Calendar.getInstance()

        // calendar is now one year back and is reused for both start dates, while each end date is
        // a fresh current time.
        calendar.add(Calendar.YEAR, -1)
        startDate.value = DateUtils.formatDate(calendar)
        endDate.value = DateUtils.formatDate(Calendar.getInstance())

        rangeStartDate.value = DateUtils.formatDate(calendar)
        rangeEndDate.value = DateUtils.formatDate(Calendar.getInstance())

        for (type in invoiceTypes) {
            // Selects every type again, as onCreate does when the filter lists no types.
            type.checked.set(true)
        }
    }

    fun submitFilter() {
        // Ids are the fplx values kept in onCreate, in the order the API returned them.
        val types = invoiceTypes.filter { it.checked.get() }.map { it.itemId }

        // At least one type must be selected; otherwise a tip is shown and no filter is posted.
        if (types.isEmpty()) {
            showViewModelToastRes(R.string.prompt_filter_tip)
            return
        }
        EventBus.getDefault().post(InvoiceQuery(startDate.value, endDate.value, rangeStartDate.value, rangeEndDate.value, types, false))
    }

    /**
     * The returned listener closes over safeDataString, so whichever field built the event
     * receives the pick.
     */
    private fun buildDatePickerMessage(safeDataString: SafeDataString): Event {
        val c = DateUtils.parseDate(safeDataString.value)

        // Event code 1 is the one FilterActivity handles by opening a date picker.
        return Event(1, DatePickerExtra(
                DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                    val date = GregorianCalendar(year, month, dayOfMonth)

                    val today = Calendar.getInstance()

                    // dates later than now are rejected and reset to now
                    if (date > today) {

                        this@FilterActVM.showViewModelToastRes(R.string.prompt_date_tip2)

                        // A rejected pick is replaced by today's date.
                        safeDataString.value = DateUtils.formatDate(Calendar.getInstance())
                    } else {
                        // Setting endDate or rangeEndDate here also runs that field's observer.
                        safeDataString.value = DateUtils.formatDate(GregorianCalendar(year, month, dayOfMonth))
                    }
                },
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH)))

    }

    // resets the end date to today when it falls before the start date
    private class EndDateObserver(private val date: SafeDataString, private val vm: FilterActVM) : Observer<String> {

        override fun onChanged(value: String?) {
            validateDate(value)
        }

        private fun validateDate(value: String?) {
            // Null or empty ends are skipped, so an unset field raises no tip.
            if (value.isNullOrEmpty()) {
                return
            }
            val end = DateUtils.parseDate(value)

            val start = DateUtils.parseDate(vm.startDate.value)

            // An end equal to its start passes; only a strictly earlier one is reset. Writing
            // today into date runs onChanged again, which passes unless the start is after today.
            if (end < start) {
                date.value = DateUtils.formatDate(Calendar.getInstance())
                vm.showViewModelToastRes(R.string.prompt_date_tip)
            }
        }
    }

    // resets the range end date to today when it falls before the range start date
    private class RangeEndDateObserver(private val date: SafeDataString, private val vm: FilterActVM) : Observer<String> {
        /**
         * Same check as EndDateObserver, applied to rangeEndDate against rangeStartDate.
         */
        override fun onChanged(value: String?) {
            validateDate(value)
        }


        private fun validateDate(value: String?) {
            if (value.isNullOrEmpty()) {
                return
            }
            val end = DateUtils.parseDate(value)

            val start = DateUtils.parseDate(vm.rangeStartDate.value)

            if (end < start) {
                date.value = DateUtils.formatDate(Calendar.getInstance())
                vm.showViewModelToastRes(R.string.prompt_date_tip)
            }
        }
    }

}
