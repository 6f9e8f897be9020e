/*
 * Shows the filter screen and opens date pickers for its view model. The injected FilterActVM is
 * returned as the base view model. The listener handles events with action code 1, the kind
 * FilterActVM.buildDatePickerMessage builds, by passing their DatePickerExtra to
 * DateUtils.showDatePicker.
 */
package cn.weldato.invoiceexperts.component.activity

import android.databinding.DataBindingUtil
import cn.ixmevan.basiclib.event.Event
import cn.ixmevan.basiclib.event.EventListener
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.binding.ActivityFilterBinding
import cn.weldato.invoiceexperts.component.activity.base.InjectBaseActivity
import cn.weldato.invoiceexperts.model.DatePickerExtra
import cn.weldato.invoiceexperts.ui.helpers.DateUtils
import cn.weldato.invoiceexperts.viewmodel.fragment.FilterActVM
import javax.inject.Inject

class FilterActivity: InjectBaseActivity<FilterActVM>() {

    companion object Companion {

    }

    private var messageListener: EventListener? = object : EventListener {
        override fun onEvent(message: Event) {
            // Events with any other action code are ignored.
            when (message.actionCode) {
                1 -> {
                    // Code 1 carries an DatePickerExtra; any other object under this code fails
                    // the cast.
                    DateUtils.showDatePicker(this@FilterActivity, message.extra as DatePickerExtra)
                }
            }
        }
    }

    /**
     * lateinit: reading it before injection has filled it throws.
     */
    @Inject
    lateinit var mBaseViewModel: FilterActVM

    override fun getBaseViewModel(): BaseAndroidViewModel {
        return mBaseViewModel
    }

    override fun getMessageListener(): EventListener? {
        return messageListener
    }

    override fun initDataBinding() {
        // Inflates activity_filter as the content view; the binding is kept only long enough to
        // set its lifecycle owner.
        val binder = DataBindingUtil.setContentView<ActivityFilterBinding>(this, R.layout.activity_filter)
        binder.lifecycleOwner = this
    }

}
