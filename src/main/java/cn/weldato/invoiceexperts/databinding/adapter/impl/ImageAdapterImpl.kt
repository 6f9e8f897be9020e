/*
 * Loads images into ImageViews through Glide, either a resource id as it is or a URL with optional
 * placeholder and error images and an optional circular crop.
 */
package cn.weldato.invoiceexperts.databinding.adapter.impl

import android.widget.ImageView
import cn.weldato.invoiceexperts.databinding.adapter.ImageAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class ImageAdapterImpl : ImageAdapter {

    override fun setRawSrc(view: ImageView, resId: Int) {
        Glide.with(view).load(resId).into(view)
    }

    override fun setImage(view: ImageView, url: String?,
                          placeholder: Int?, errorPlaceHolder: Int?, rounded: Boolean?) {
        var options = RequestOptions()
        placeholder?.let { options = options.placeholder(it) }
        errorPlaceHolder?.let { options = options.error(it) }
        // Only an explicit true crops the image; null or false leaves its shape as loaded.
        if (rounded == true) {
            options = options.circleCrop()
        }
        Glide.with(view).load(url).apply(options).into(view)
    }
}
