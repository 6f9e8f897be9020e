/*
 * Declares the android:src bindings for ImageView: one takes a raw resource id and the other a
 * nullable URL.
 */
package cn.weldato.invoiceexperts.databinding.adapter

import android.databinding.BindingAdapter
import android.support.annotation.RawRes
import android.widget.ImageView

interface ImageAdapter {

    @BindingAdapter("android:src")
    fun setRawSrc(view: ImageView, @RawRes resId: Int)

    /**
     * With requireAll false, any of the four attributes may be omitted, and omitted ones arrive as
     * null.
     */
    @BindingAdapter(value = ["android:src", "placeholder", "errorPlaceHolder", "rounded"], requireAll = false)
    fun setImage(view: ImageView, url: String?,
                 placeholder: Int?, errorPlaceHolder: Int?, rounded: Boolean?)
}
