/*
 * Shows a web page in a data-bound WebView screen with pull-to-refresh and a toolbar whose title
 * comes from the view model. initDataBinding inflates the layout, binds the injected view model,
 * colors the status bar and then configures the WebView. The navigation, page-event and refresh
 * callbacks all read mBinder and the view model, so initDataBinding must run before them. The
 * pause, resume and destroy lifecycle calls are forwarded to the WebView.
 */
package cn.weldato.invoiceexperts.component.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.binding.WebViewBindingBase
import cn.weldato.invoiceexperts.component.activity.base.InjectBaseActivity
import cn.weldato.invoiceexperts.jsbridge.JavascriptBridge
import cn.weldato.invoiceexperts.jsbridge.JavascriptBridgeNames
import cn.weldato.invoiceexperts.statusbar.api.StatusBarStyler
import cn.weldato.invoiceexperts.ui.helpers.getContextColor
import cn.weldato.invoiceexperts.viewmodel.activity.WebViewVM
import javax.inject.Inject

class WebViewActivity : InjectBaseActivity<WebViewVM>() {

    @Inject
    lateinit var mBaseViewModel: WebViewVM
    @Inject
    lateinit var mStatusBarPlugin: StatusBarStyler
    /**
     * Assigned only in initDataBinding; the lifecycle overrides dereference it, so they rely on
     * that method having already run.
     */
    lateinit var mBinder: WebViewBindingBase

    override fun getBaseViewModel(): WebViewVM {
        return mBaseViewModel
    }

    override fun initDataBinding() {
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_webview)
        mBinder.setViewModel(getBaseViewModel())
        // With a lifecycle owner set, observable view model values such as the toolbar title
        // update the bound views.
        mBinder.setLifecycleOwner(this)

        mStatusBarPlugin.setStatusBarColor(this.getContextColor(R.color.colorPrimary), this)
        initWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        mBinder.webView.settings.setSupportZoom(true)
        mBinder.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        mBinder.webView.settings.builtInZoomControls = true
        mBinder.webView.settings.loadsImagesAutomatically = true
        mBinder.webView.settings.blockNetworkImage = false
        // Every load, including pull-to-refresh reloads, is fetched from the network instead of
        // the cache.
        mBinder.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        mBinder.webView.settings.displayZoomControls = false
        mBinder.webView.settings.javaScriptEnabled = true
        mBinder.webView.settings.domStorageEnabled = true

        // Page script reaches the bridge object as a global named by getName("common").
        mBinder.webView.addJavascriptInterface(JavascriptBridge(applicationContext), JavascriptBridgeNames.getName("common"))
        mBinder.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // "jscall" URLs are swallowed; pages of the opened page's site are loaded in this
                // WebView, and any other site opens in the browser, away from the bridge
                if (request?.url?.toString()?.startsWith("jscall") == true) {
                    return true
                }
                // Hosts are compared against pageUrl: if it is on host a and the link goes to host
                // b, an ACTION_VIEW intent hands the link to another app.
                if (request?.url?.host != Uri.parse(getBaseViewModel().pageUrl.getStringValue()).host) {
                    startActivity(Intent(Intent.ACTION_VIEW, request?.url))
                    return true
                }
                // Loading the URL here and returning true keeps same-host navigation inside this
                // WebView.
                view?.loadUrl(request?.url.toString())
                return true
            }

            override fun onReceivedError(view: WebView?, wrq: WebResourceRequest, wre: WebResourceError) {
                // Only main-frame failures replace the page; a failed image or script leaves the
                // rest of the page shown.
                if (wrq.isForMainFrame) {
                    view?.stopLoading()
                    view?.loadData("", "", "")
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Set on every load start and cleared in onPageFinished, so the spinner tracks
                // each load, including reloads.
                mBinder.swipeRefresh.isRefreshing = true
            }

            override fun onPageFinished(view: WebView, url: String) {
                // Fall back to the page title when no title has been set
                if (getBaseViewModel().toolbar.title.getStringValue().isEmpty()) {
                    getBaseViewModel().toolbar.title.value = view.title
                }
                mBinder.swipeRefresh.isRefreshing = false
            }
        }

        mBinder.webView.webChromeClient = WebChromeClient()

        // reload() fires onPageStarted again, which keeps the refresh spinner on until the page
        // finishes.
        mBinder.swipeRefresh.setOnRefreshListener {
            mBinder.webView.reload()
        }
    }


    override fun onResume() {
        super.onResume()
        mBinder.webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinder.webView.onPause()
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy, while the activity still owns it.
        mBinder.webView.destroy()
        super.onDestroy()
    }

    companion object {
    }
}
