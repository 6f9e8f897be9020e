/*
 * Backs a web page screen: on creation it copies the page address and title from the launch bundle
 * into observable state, and the title bar's left chevron finishes the screen.
 */
package cn.weldato.invoiceexperts.viewmodel.activity

import android.app.Application
import cn.ixmevan.basiclib.livedata.SafeDataString
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.ui.helpers.getViewModelDrawable
import cn.weldato.invoiceexperts.viewmodel.filter.TitleBarViewModel

class WebViewVM(app: Application) : BaseAndroidViewModel(app) {

    /**
     * Stays empty until onCreate runs.
     */
    val pageUrl = SafeDataString()

    val toolbar = TitleBarViewModel(
            app,
            leftDrawable = getViewModelDrawable(R.drawable.ic_chevron_left_black),
            leftClick = { finish() }
    )

    override fun onCreate() {
        super.onCreate()
        // Missing keys give empty strings; these keys match the ones NewsItemVM passes when it
        // opens a page.
        pageUrl.value = mDataBundle.getString("extra_url", "")
        toolbar.title.value = mDataBundle.getString("extra_title", "")
    }

    companion object

}
