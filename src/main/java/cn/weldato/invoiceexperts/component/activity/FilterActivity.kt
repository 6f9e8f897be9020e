package cn.weldato.invoiceexperts.component.activity

import android.arch.lifecycle.LifecycleOwner
import android.databinding.DataBindingUtil
import cn.ixmevan.basiclib.message.Message
import cn.ixmevan.basiclib.message.MessageListener
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.databinding.FilterActivityBinding
import cn.weldato.invoiceexperts.component.activity.base.InjectBaseActivity
import cn.weldato.invoiceexperts.extraobj.ExtraDatePicker
import cn.weldato.invoiceexperts.utils.DateUtils
import cn.weldato.invoiceexperts.viewmodel.fragment.FilterActVM
import javax.inject.Inject

class FilterActivity: InjectBaseActivity() {

    companion object Companion {

    }

    private var messageListener: MessageListener? = object : MessageListener {
        override fun onMessage(message: Message) {
            when (message.what) {
                1 -> {
                    // Code 1 carries an ExtraDatePicker; any other object under this code fails
                    // the cast.
                    DateUtils.showDatePicker(this@FilterActivity, message.obj as ExtraDatePicker)
                }
            }
        }
    }

    @Inject
    lateinit var mBaseViewModel: FilterActVM

    /**
     * The injected view model is returned directly, so it must be injected before the base class
     * calls this.
     */
    override fun getBaseViewModel(): BaseAndroidViewModel {
        return mBaseViewModel
    }

    override fun getMessageListener(): MessageListener? {
        return messageListener
    }

    override fun initDataBinding() {
        val binder = DataBindingUtil.setContentView<FilterActivityBinding>(this, R.layout.activity_filter)
        binder.viewModel = mBaseViewModel
        // A lifecycle owner is needed for LiveData bound in the layout to update the views.
        binder.lifecycleOwner = this as LifecycleOwner?
    }

}
