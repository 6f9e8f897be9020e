/*
 * Declares two ways to style an activity's status bar: from a drawable resource or from a color.
 */
package cn.weldato.invoiceexperts.statusbar.api

import android.app.Activity
import android.support.annotation.DrawableRes

interface StatusBarStyler {

    fun setBackgroundRes(@DrawableRes res: Int, component: Activity)
    fun setStatusBarColor(color: Int, component: Activity)

}
