/*
 * Turns the constructor's title-bar settings into observable holders that a layout can bind to and
 * later update. The text color and background resource ids are resolved against context once, at
 * construction. Later color or background changes must therefore be set as resolved values on
 * those holders, not as resource ids.
 */
package cn.weldato.invoiceexperts.viewmodel.filter

import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.graphics.drawable.Drawable
import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes
import cn.ixmevan.basiclib.livedata.SafeDataInt
import cn.ixmevan.basiclib.livedata.SafeDataString
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.ui.helpers.getContextColor
import cn.weldato.invoiceexperts.ui.helpers.getContextDrawable

class TitleBarViewModel(
    context: Context,
    title: String = "",
    @ColorRes textColor: Int = R.color.colorTitleText,

    leftText: String = "",
    leftDrawable: Drawable? = null,
    leftClick: (() -> Unit)? = null,

    rightText: String = "",
    rightText2: String = "",
    rightDrawable: Drawable? = null,
    rightClick: (() -> Unit)? = null,

    @DrawableRes backgroundRes: Int = R.color.colorPrimary
) {
    val title = SafeDataString(title)
    val textColor = SafeDataInt(context.getContextColor(textColor))
    val background = MutableLiveData<Drawable>().apply { this.value = context.getContextDrawable(backgroundRes) }

    val leftText = SafeDataString(leftText)
    val leftDrawable = MutableLiveData<Drawable>().apply { this.value = leftDrawable }
    /**
     * Click handlers stay nullable, so a null value means that side of the bar has no action.
     */
    val leftClick = MutableLiveData<(() -> Unit)?>().apply { this.value = leftClick }

    val rightText = SafeDataString(rightText)
    /**
     * The second right-side text is exposed under the name rightSubText.
     */
    val rightSubText = SafeDataString(rightText2)
    val rightDrawable = MutableLiveData<Drawable>().apply { value = rightDrawable }
    val rightClick = MutableLiveData<(() -> Unit)?>().apply { this.value = rightClick }

    companion object {
    }
}
