/*
 * Backs the subscribe page. The title bar's back icon finishes the page, and showMessage posts
 * Event(0) to the view layer. saveQrCodeImage writes the bundled QR code image to the public
 * Pictures directory and then shows a success toast.
 */
package cn.weldato.invoiceexperts.viewmodel.activity

import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import androidx.core.graphics.drawable.toBitmap
import cn.ixmevan.basiclib.event.Event
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.ui.helpers.getViewModelDrawable
import cn.weldato.invoiceexperts.ui.helpers.getViewModelString
import cn.weldato.invoiceexperts.ui.helpers.showViewModelToastRes
import cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

/**
 * 订阅页面ViewModel
 */
class SubscribeActVM(app: Application) : BaseAndroidViewModel(app) {

    companion object {
    }

    val titleBar: TitleBarViewModel

    init {
        titleBar = TitleBarViewModel(
            getApplication(),
            title = getViewModelString(R.string.title_subscribe),
            leftDrawable = getViewModelDrawable(R.drawable.ic_chevron_left_black),
            leftClick = {
                finish()
            }
        )
    }

    fun showMessage() {
        post(Event(0))
    }

    /**
     * FileOutputStream throws FileNotFoundException when the file can't be opened, and that
     * reaches the caller before the toast is shown. use closes the stream even if compress throws.
     */
    @Throws(FileNotFoundException::class)
    fun saveQrCodeImage() {
        // For a BitmapDrawable, toBitmap can hand back that drawable's own bitmap rather than a
        // new one.
        val drawable = getViewModelDrawable(R.mipmap.ic_qrcode)
        val bitmap = drawable?.toBitmap()
        if (bitmap != null) {
            // The file name is fixed and the stream truncates an existing file, so each save
            // replaces the previous one.
            val fos =
                FileOutputStream(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "subscribe.jpg"))
            fos.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The bitmap is recycled after writing, unless it is the drawable's own bitmap, which the
        // shown QR code shares. It is null when the drawable is missing.
        if (bitmap !== (drawable as? BitmapDrawable)?.bitmap) bitmap?.recycle()

        showViewModelToastRes(R.string.prompt_save_success)
    }
}
