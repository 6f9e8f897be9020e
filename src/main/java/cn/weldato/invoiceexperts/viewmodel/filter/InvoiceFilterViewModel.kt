/*
 * Drives an invoice filter screen with two date ranges and a list of checkable invoice types.
 * applyFilter loads an existing query into the date holders and fetches the types from the API.
 * The show methods post date picker events through mCaller. resetDates restores the defaults, and
 * submitFilter publishes a new InvoiceQuery on the default greenrobot bus. Observers on both end
 * dates keep each range ordered. mCaller must also be a BaseAndroidViewModel, because the type
 * request is tied to its disposables.
 */
package cn.weldato.invoiceexperts.viewmodel.filter

import android.app.DatePickerDialog
import android.content.Context
import android.widget.Toast
import cn.ixmevan.basiclib.event.Event
import cn.ixmevan.basiclib.event.EventBus
import cn.ixmevan.basiclib.livedata.SafeDataString
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.component.adapter.CommonQuickAdapter
import cn.weldato.invoiceexperts.dao.ResponseObserver
import cn.weldato.invoiceexperts.dao.bean.rsp.data.RspInvoiceType
import cn.weldato.invoiceexperts.dao.ApiClient
import cn.weldato.invoiceexperts.model.DatePickerExtra
import cn.weldato.invoiceexperts.ui.helpers.DateUtils
import cn.weldato.invoiceexperts.ui.helpers.addTo
import cn.weldato.invoiceexperts.model.InvoiceQuery
import cn.weldato.invoiceexperts.viewmodel.invoicetype.CheckableItemVM
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Calendar
import java.util.GregorianCalendar

class InvoiceFilterViewModel(
    val mContext: Context,
    private val mCaller: EventBus
) {

    val startDate = SafeDataString()
    val endDate = SafeDataString()
    val secondStartDate = SafeDataString()
    val secondEndDate = SafeDataString()

    /**
     * Backing list shared with the adapter, so every change to it must be followed by
     * notifyDataSetChanged.
     */
    private val invoiceTypes = mutableListOf<CheckableItemVM>()
    val typeList = RecyclerViewModel(mContext)

    init {
        // An end date before its start date is reset to today
        endDate.observeForever {
            // Cleared or unset values are ignored rather than parsed.
            if (it.isNullOrEmpty()) return@observeForever
            val endDateObj = DateUtils.parseDate(it!!)
            val startDateObj = DateUtils.parseDate(startDate.getStringValue())

            // Example: if the start is the 10th and the end is the 5th of the same month, the end
            // is replaced with today's date.
            if (endDateObj < startDateObj) {
                endDate.value = DateUtils.formatDate(Calendar.getInstance())

                Toast.makeText(
                    mContext,
                    R.string.prompt_date_tip, Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Same ordering rule for the second range, checked against secondStartDate.
        secondEndDate.observeForever {
            if (it.isNullOrEmpty()) return@observeForever

            val endDateObj = DateUtils.parseDate(it!!)
            val startDateObj = DateUtils.parseDate(secondStartDate.getStringValue())

            if (endDateObj < startDateObj) {
                secondEndDate.value = DateUtils.formatDate(Calendar.getInstance())

                Toast.makeText(
                    mContext,
                    R.string.prompt_date_tip, Toast.LENGTH_SHORT
                ).show()
            }
        }

        // The adapter holds invoiceTypes itself, not a copy, so adding to the list and notifying
        // refreshes the chips.
        typeList.adapter.set(
            CommonQuickAdapter(
                R.layout.item_invoice_type,
                invoiceTypes
            )
        )
        typeList.layoutManager =
                ChipsLayoutManager.newBuilder(mContext)
                    .build()
    }

    /**
     * Builds an event whose listener writes the picked date back into the given holder. The dialog
     * opens on the date currently held there, with a zero-based month from Calendar.MONTH, which
     * matches what DatePickerDialog and GregorianCalendar expect.
     */
    private fun createDatePicker(date: SafeDataString): Event {
        val dateStr = date.getStringValue()

        return Event(
            -92,
            DatePickerExtra(
                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    val currentDate = GregorianCalendar(year, month, dayOfMonth)

                    // Dates in the future are not accepted
                    if (currentDate > Calendar.getInstance()) {
                        Toast.makeText(mContext, R.string.prompt_date_tip2, Toast.LENGTH_SHORT).show()
                        // A future pick is clamped to today instead of being discarded.
                        date.value = DateUtils.formatDate(Calendar.getInstance())
                    } else {
                        date.value = DateUtils.formatDate(currentDate)
                    }
                },
                DateUtils.parseDate(dateStr).get(Calendar.YEAR),
                DateUtils.parseDate(dateStr).get(Calendar.MONTH),
                DateUtils.parseDate(dateStr).get(Calendar.DAY_OF_MONTH)
            )
        )
    }

    fun applyFilter(filter: InvoiceQuery) {

        if (invoiceTypes.isNotEmpty())
            invoiceTypes.clear()

        // Notifies at once so the old chips disappear while the new request is in flight.
        typeList.adapter.get()!!.notifyDataSetChanged()

        // Start dates are assigned before end dates, so the end-date observers compare against the
        // new starts.
        startDate.value = filter.billingStartDate
        endDate.value = filter.billingEndDate
        secondStartDate.value = filter.verifyStartDate
        secondEndDate.value = filter.verifyEndDate

        // Results are observed on the main thread because they change the adapter.
        ApiClient.Instance.api.getInvoiceTypes()
            .observeOn(AndroidSchedulers.mainThread())
            .toFlowable(BackpressureStrategy.DROP)
            .subscribeWith(object : ResponseObserver<Array<RspInvoiceType>>() {
                override
                fun onSuccess(types: Array<RspInvoiceType>?) {
                    // A null response adds nothing, but the list is still refreshed below.
                    types?.forEach {
                        invoiceTypes.add(
                            CheckableItemVM(
                                mContext,
                                it.name ?: "",
                                filter.invoiceTypes?.any { type -> type == it.fplx } ?: true,
                                it.fplx ?: ""
                            )
                        )
                    }
                    typeList.adapter.get()!!.notifyDataSetChanged()
                }
            }).addTo((mCaller as BaseAndroidViewModel).disposables)
    }

    fun showStartDatePicker() {
        // Each picker event goes through mCaller, which is expected to show the dialog.
        mCaller.post(createDatePicker(startDate))
    }

    fun showEndDatePicker() {
        mCaller.post(createDatePicker(endDate))
    }

    fun showSecondStartDatePicker() {
        mCaller.post(createDatePicker(secondStartDate))
    }

    fun showSecondEndDatePicker() {
        mCaller.post(createDatePicker(secondEndDate))
    }

    /**
     * Resets both ranges to span from one year ago to today, and re-checks every type. Starts are
     * set before ends so the end-date observers compare against the new starts.
     */
    fun resetDates() {
        startDate.value = DateUtils.formatDate(Calendar.getInstance().apply {
            add(Calendar.YEAR, -1)
        })
        endDate.value = DateUtils.formatDate(Calendar.getInstance())
        secondStartDate.value = DateUtils.formatDate(Calendar.getInstance().apply {
            add(Calendar.YEAR, -1)
        })
        secondEndDate.value = DateUtils.formatDate(Calendar.getInstance())
        invoiceTypes.forEach {
            it.checked.set(true)
        }
    }

    fun submitFilter() {
        // Collects the itemIds of the checked types, in list order.
        val types = invoiceTypes.filter {
            it.checked.get() == true
        }.map {
            it.itemId
        }

        // With no type selected, a toast is shown and nothing is posted.
        if (types.isEmpty()) {
            Toast.makeText(
                mContext,
                R.string.prompt_filter_tip, Toast.LENGTH_SHORT
            ).show()
            return
        }


        // The result goes to greenrobot's default bus, not to mCaller. The final false is passed
        // through unchanged to InvoiceQuery.
        org.greenrobot.eventbus.EventBus.getDefault()
            .post(
                InvoiceQuery(
                    startDate.getStringValue(),
                    endDate.getStringValue(),
                    secondStartDate.getStringValue(),
                    secondEndDate.getStringValue(),
                    types,
                    false
                )
            )
    }
}
