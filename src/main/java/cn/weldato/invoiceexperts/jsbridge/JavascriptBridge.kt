package cn.weldato.invoiceexperts.jsbridge

import android.content.Context

/**
 * The object web pages reach under the name JavascriptBridgeNames gives.
 */
class JavascriptBridge(context: Context)
