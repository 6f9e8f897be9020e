/*
 * Shows the subscribe layout bound to its injected view model and tints the status bar. On event
 * code 0 it asks for write storage permission and, once granted, has the view model save the QR
 * code image. A denial shows a permission error toast instead. The permission subscription is kept
 * in the inherited disposables collection.
 */
package cn.weldato.invoiceexperts.component.activity

import android.Manifest
import android.databinding.DataBindingUtil
import cn.ixmevan.basiclib.event.Event
import cn.ixmevan.basiclib.event.EventListener
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.binding.SubscribeBinding
import cn.weldato.invoiceexperts.component.activity.base.InjectBaseActivity
import cn.weldato.invoiceexperts.statusbar.api.StatusBarStyler
import cn.weldato.invoiceexperts.ui.helpers.getContextColor
import cn.weldato.invoiceexperts.ui.helpers.getContextString
import cn.weldato.invoiceexperts.viewmodel.activity.SubscribeActVM
import com.tbruyelle.rxpermissions2.RxPermissions
import org.jetbrains.anko.toast
import javax.inject.Inject

class SubscribeActivity : InjectBaseActivity<SubscribeActVM>() {
    companion object

    @Inject
    lateinit var mBaseViewModel: SubscribeActVM

    @Inject
    lateinit var mStatusBarPlugin: StatusBarStyler

    override fun getBaseViewModel() = mBaseViewModel

    override fun getMessageListener(): EventListener? = messageListener

    override fun initDataBinding() {
        val binder: SubscribeBinding = DataBindingUtil.setContentView(this, R.layout.activity_subscribe)
        binder.setViewModel(mBaseViewModel)
        binder.setLifecycleOwner(this)
        mStatusBarPlugin.setStatusBarColor(getContextColor(R.color.colorPrimary), this)
    }

    private val messageListener: EventListener? = object : EventListener {
        override fun onEvent(message: Event) {
            // Only code 0 is handled; any other action code is ignored.
            when (message.actionCode) {
                0 -> {
                    // RxPermissions emits true only when the permission is held after the request,
                    // so the save below never runs without storage access.
                    disposables.add(RxPermissions(this@SubscribeActivity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe { granted ->
                        if (granted) {
                            // Saving waits for the grant because writing the image needs external
                            // storage access.
                            mBaseViewModel.saveQrCodeImage()
                        } else {
                            toast(getContextString(R.string.prompt_permission_error))
                        }
                    })
                }
            }
        }
    }
}
