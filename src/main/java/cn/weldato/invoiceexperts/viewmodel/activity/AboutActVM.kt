/*
 * View model for the about screen that supplies only a title bar: the about title, a left chevron
 * icon, and a left click that calls finish() to close the screen.
 */
package cn.weldato.invoiceexperts.viewmodel.activity

import android.app.Application
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.ui.helpers.getViewModelDrawable
import cn.weldato.invoiceexperts.ui.helpers.getViewModelString
import cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel

class AboutActVM(app: Application) : BaseAndroidViewModel(app) {
    val toolbar = TitleBarViewModel(getApplication(),
            title = getViewModelString(R.string.title_about),
            leftDrawable = getViewModelDrawable(R.drawable.ic_chevron_left_black),
            leftClick = { finish() })

    companion object
}
