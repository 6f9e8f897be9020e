package cn.weldato.invoiceexperts.component.activity

import android.annotation.SuppressLint
import android.databinding.DataBindingUtil
import android.graphics.Bitmap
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
import kotlinx.android.synthetic.main.activity_webview.view.*

class WebViewActivity : InjectBaseActivity() {

    @Inject
    lateinit var mBaseViewModel: WebViewVM
    @Inject
    lateinit var mStatusBarPlugin: StatusBarStyler
    lateinit var mBinder: WebViewBindingBase

    override fun getViewModel(): WebViewVM {
        return mBaseViewModel
    }

    override fun initViews() {
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_webview)
        mBinder.viewModel = getViewModel()
        mBinder.setLifecycleOwner(this)

        mStatusBarPlugin.setStatusBarColor(getContextColor(this, R.color.colorPrimary), this)
        initWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        mBinder.root.webview.settings.setSupportZoom(true)
        mBinder.root.webview.settings.javaScriptCanOpenWindowsAutomatically = true
        mBinder.root.webview.settings.builtInZoomControls = true
        mBinder.root.webview.settings.loadsImagesAutomatically = true
        mBinder.root.webview.settings.blockNetworkImage = false
        mBinder.root.webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        mBinder.root.webview.settings.displayZoomControls = false
        mBinder.root.webview.settings.javaScriptEnabled = true
        mBinder.root.webview.settings.domStorageEnabled = true

        mBinder.root.webview.addJavascriptInterface(JavascriptBridge(applicationContext), JavascriptBridgeNames.getName("common"))
        mBinder.root.webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // "jscall" URLs are swallowed; anything else is loaded in this WebView
                if (request?.url?.toString()?.startsWith("jscall") == true) {
                    return true
                }
                view?.loadUrl(request?.url.toString())
                return true
            }

            override fun onReceivedError(view: WebView?, wrq: WebResourceRequest, wre: WebResourceError) {
                view?.stopLoading()
                view?.loadData("", "", "")
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                mBinder.root.swipe.isRefreshing = true
            }

            override fun onPageFinished(view: WebView, url: String) {
                // Fall back to the page title when no title has been set
                if (getViewModel().toolbar.title.get().isEmpty()) {
                    getViewModel().toolbar.title.value = view.title
                }
                mBinder.root.swipe.isRefreshing = false
            }
        }

        mBinder.root.webview.webChromeClient = WebChromeClient()

        mBinder.root.swipe.setOnRefreshListener {
            mBinder.root.webview.reload()
        }
    }


    override fun onResume() {
        super.onResume()
        mBinder.root.webview.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinder.root.webview.onPause()
    }

    companion object {
    }
}
