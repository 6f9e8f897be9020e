/*
 * Drives the manual recognition screen. It binds ManualRecognitionVM to
 * activity_manual_recognition, paints the status bar with the shape_gradual_green_to_blue drawable
 * instead of a colour, and opens a date picker when the view model sends an event with action code
 * -124.
 */
package cn.weldato.invoiceexperts.component.activity

import android.app.DatePickerDialog
import android.databinding.DataBindingUtil

import cn.ixmevan.basiclib.event.Event
import cn.ixmevan.basiclib.event.EventListener
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.binding.ManualRecognitionBindingBase
import cn.weldato.invoiceexperts.component.activity.base.InjectBaseActivity
import cn.weldato.invoiceexperts.model.DatePickerExtra
import cn.weldato.invoiceexperts.statusbar.api.StatusBarStyler
import cn.weldato.invoiceexperts.viewmodel.activity.ManualRecognitionVM

import javax.inject.Inject

class ManualRecognitionActivity : InjectBaseActivity<ManualRecognitionVM>() {
    @Inject
    lateinit var mBaseViewModel:ManualRecognitionVM
    @Inject
    lateinit var mStatusBarPlugin: StatusBarStyler
   private lateinit var mBinder:ManualRecognitionBindingBase
    override fun getBaseViewModel(): BaseAndroidViewModel {
        return mBaseViewModel
    }
    private var messageListener: EventListener?  =object :EventListener{
        override fun onEvent(message: Event) {
            when(message.actionCode){
                -124->{
                    // The extra is cast without a check, so an event with code -124 must carry a
                    // DatePickerExtra or the cast throws. Every other action code is ignored.
                    showDatePicker(message.extra as DatePickerExtra)
                }
            }
        }
    }
    override fun getMessageListener(): EventListener? {
        return messageListener
    }
    override fun initDataBinding() {
           mBinder=  DataBindingUtil.setContentView(this@ManualRecognitionActivity,R.layout.activity_manual_recognition)
           mBinder.setViewModel(mBaseViewModel)
           mBinder.setLifecycleOwner(this)
           mStatusBarPlugin.setBackgroundRes(R.drawable.shape_gradual_green_to_blue,this@ManualRecognitionActivity)
    }
    fun showDatePicker(extra: DatePickerExtra){
        // Passes the extra's fields straight to DatePickerDialog, whose month is zero-based, so
        // extra.month must already be 0 to 11. The chosen date goes to the extra's listener.
        DatePickerDialog(this@ManualRecognitionActivity,extra.listener,extra.year,extra.month,extra.dayOfMonth).show()
    }
}
