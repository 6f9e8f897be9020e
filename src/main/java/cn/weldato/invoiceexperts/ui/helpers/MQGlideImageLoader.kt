/*
 * Adapts Glide to the MQImageLoader contract. displayImage loads a path into an ImageView with a
 * placeholder, an error image and a fixed decode size. downloadImage loads it into an off-screen
 * target and hands back a bitmap. Both first pass the path through getPath. The nested listener
 * and target classes turn Glide's callbacks into calls on the optional MQ listeners.
 */
package cn.weldato.invoiceexperts.ui.helpers

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.support.annotation.DrawableRes
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.meiqia.meiqiasdk.imageloader.MQImageLoader
import com.meiqia.meiqiasdk.util.MQUtils

class MQGlideImageLoader : MQImageLoader() {

    override fun displayImage(activity: Activity, imageView: ImageView, path: String, @DrawableRes loadingResId: Int, @DrawableRes failResId: Int, width: Int, height: Int, displayImageListener: MQDisplayImageListener?) {
        val imagePath = getPath(path)
        // Glide.with(activity) ties the request to that activity's lifecycle, and override makes
        // Glide decode at width by height instead of the view's measured size.
        Glide.with(activity).load(imagePath).apply(RequestOptions().placeholder(loadingResId).error(failResId).override(width, height)).listener(GlideDisplayListener(displayImageListener, imageView, imagePath)).into(imageView)
    }

    class GlideDisplayListener(private val displayImageListener: MQDisplayImageListener?, private val imageView: ImageView, private val path: String) : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            // Returning false lets Glide put the failResId drawable into the view.
            return false
        }

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            displayImageListener?.onSuccess(imageView, path)

            // Returning false lets Glide still set the drawable on imageView; returning true would
            // leave the view untouched.
            return false
        }
    }

    override fun downloadImage(context: Context, path: String, downloadImageListener: MQDownloadImageListener?) {
        val imagePath = getPath(path)
        // Loading with the application context keeps the download from being cancelled when a
        // screen is destroyed.
        Glide.with(context.applicationContext).load(imagePath).into(GlideDownloadTarget(downloadImageListener, imagePath))
    }

    /**
     * With no size given, SimpleTarget asks Glide for the image at its original size.
     */
    class GlideDownloadTarget(private val downloadImageListener: MQDownloadImageListener?, private val path: String) : SimpleTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            downloadImageListener?.onSuccess(path, MQUtils.drawableToBitmap(resource))
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            downloadImageListener?.onFailed(path)
        }
    }
}
