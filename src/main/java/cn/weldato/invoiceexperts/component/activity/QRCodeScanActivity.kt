/*
 * Runs a QR code scanner whose ZXingView camera follows the activity lifecycle: it is started in
 * onStart, stopped in onStop and released in onDestroy. Codes read by the camera, or decoded from
 * an image picked in the gallery, reach the view model's verifyInvoice through the scan delegate.
 * The view model steers scanning through events handled by messageListener. Every one of these
 * paths uses the lateinit binder, so initDataBinding must assign it first.
 */
package cn.weldato.invoiceexperts.component.activity

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.net.Uri
import android.provider.MediaStore
import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.ixmevan.basiclib.event.Event
import cn.ixmevan.basiclib.event.EventListener
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.binding.QRCodeScanBinding
import cn.weldato.invoiceexperts.component.activity.base.InjectBaseActivity
import cn.weldato.invoiceexperts.statusbar.api.StatusBarStyler
import cn.weldato.invoiceexperts.ui.helpers.getContextColor
import cn.weldato.invoiceexperts.viewmodel.activity.QRCodeScanVM
import javax.inject.Inject

/**
 * Scanner screen; events -95, -94 and -93 from the view model drive the ZXingView and the gallery
 * picker.
 */
class QRCodeScanActivity : InjectBaseActivity<QRCodeScanVM>() {
    private lateinit var binder: QRCodeScanBinding
    /**
     * Built at construction, before initDataBinding assigns binder, so an event arriving earlier
     * would throw on the lateinit binder.
     */
    private val messageListener: EventListener? = object : EventListener {
        override fun onEvent(message: Event) {
            when (message.actionCode) {
                -95 -> binder.zxingView.stopSpot()
                -94 -> binder.zxingView.startSpot()
                -93 -> {
                    val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    // Request code 0 is the value onActivityResult checks before it decodes the
                    // picked image.
                    startActivityForResult(intent, 0)
                }
            }
        }
    }

    companion object

    @Inject
    lateinit var mBaseViewModel: QRCodeScanVM

    @Inject
    lateinit var mStatusBarPlugin: StatusBarStyler

    override fun getBaseViewModel() = mBaseViewModel

    override fun getMessageListener(): EventListener? = messageListener

    override fun initDataBinding() {
        binder = DataBindingUtil.setContentView(this, R.layout.activity_qrscan)
        binder.setViewModel(mBaseViewModel)
        binder.zxingView.setDelegate(object : QRCodeView.Delegate {
            override fun onScanQRCodeSuccess(result: String?) {
                // The result is passed as is, possibly null, with no null or empty check here.
                mBaseViewModel.verifyInvoice(result)
            }

            override fun onScanQRCodeOpenCameraError() {
            }

            override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {}
        })
        mStatusBarPlugin.setStatusBarColor(getContextColor(R.color.colorPrimary), this)
    }

    override fun onStart() {
        super.onStart()
        binder.zxingView.startCamera()
        // Opening the camera alone does not recognise codes; startSpotAndShowRect starts
        // recognition and draws the scan frame.
        binder.zxingView.startSpotAndShowRect()
    }

    override fun onStop() {
        // Paired with startCamera in onStart, so the camera is opened on each return to the screen
        // and released whenever the screen is hidden.
        binder.zxingView.stopCamera()
        super.onStop()
    }

    override fun onDestroy() {
        binder.zxingView.onDestroy()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This runs for every result, including a cancelled pick, so the scan frame is shown again
        // even when nothing is decoded.
        binder.zxingView.showScanRect()
        if (requestCode == 0 &&
                resultCode == Activity.RESULT_OK &&
                data != null) {
            // decodeQRCode takes a file path, so the picked content Uri is first turned into one;
            // the decoded text then arrives through the same delegate as camera scans.
            binder.zxingView.decodeQRCode(getPathFromUri(data.data))
        }
    }

    private fun getPathFromUri(contentURI: Uri): String {
        // Falls back to the raw Uri path when the provider returns no cursor, no row or no DATA
        // column.
        val cursor = contentResolver.query(contentURI, null, null,
                null, null)
        val path: String
        if (cursor == null) {
            path = contentURI.path
        } else {
            path = cursor.use {
                val column = it.getColumnIndex(MediaStore.MediaColumns.DATA)
                // Example: a picked image whose row has a DATA value returns that stored file
                // path, while a row without the column gives index -1 and the Uri's own path is
                // used; use closes the cursor in both cases.
                if (it.moveToFirst() && column >= 0) it.getString(column) else contentURI.path
            }
        }
        return path
    }
}
