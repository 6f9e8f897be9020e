/*
 * Shows the verification failure layout bound to its injected view model and tints the status bar.
 * On event code -8 it requests camera and write storage permissions together. If both are granted,
 * the view model opens QRCodeScanActivity, which needs the camera to scan. Otherwise a short toast
 * reports the permission error.
 */
package cn.weldato.invoiceexperts.component.activity

import android.Manifest
import android.databinding.DataBindingUtil
import android.widget.Toast
import cn.ixmevan.basiclib.event.Event
import cn.ixmevan.basiclib.event.EventListener
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.binding.VerifyFailBinding
import cn.weldato.invoiceexperts.component.activity.base.InjectBaseActivity
import cn.weldato.invoiceexperts.statusbar.api.StatusBarStyler
import cn.weldato.invoiceexperts.ui.helpers.getContextColor
import cn.weldato.invoiceexperts.ui.helpers.getContextString
import cn.weldato.invoiceexperts.viewmodel.activity.VerifyFailVM
import com.tbruyelle.rxpermissions2.RxPermissions
import javax.inject.Inject

class VerifyFailActivity : InjectBaseActivity<VerifyFailVM>() {

    @Inject
    lateinit var mBaseViewModel: VerifyFailVM

    @Inject
    lateinit var mStatusBarPlugin: StatusBarStyler

    override fun getBaseViewModel() = mBaseViewModel

    /**
     * Hands this listener to the base class; every action code except -8 is ignored.
     */
    override fun getMessageListener(): EventListener? = messageListener

    override fun initDataBinding() {
        val binder: VerifyFailBinding = DataBindingUtil.setContentView(this, R.layout.activity_verify_fail)
        binder.setViewModel(mBaseViewModel)
        binder.setLifecycleOwner(this)
        mStatusBarPlugin.setStatusBarColor(getContextColor(R.color.colorPrimary), this)
    }

    private val messageListener: EventListener? = object : EventListener {
        override fun onEvent(message: Event) {
            when (message.actionCode) {
                -8 -> {
                    // When several permissions are requested at once, RxPermissions emits one
                    // value that is true only when all of them are granted, so denying either one
                    // blocks the scanner.
                    RxPermissions(this@VerifyFailActivity).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe { granted ->
                        if (granted) {
                            mBaseViewModel.startActivityWithData(QRCodeScanActivity::class.java)
                        } else {
                            Toast.makeText(this@VerifyFailActivity, getContextString(R.string.prompt_permission_error), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }
}
