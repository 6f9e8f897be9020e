package cn.weldato.invoiceexperts.jsbridge

/**
 * The name is returned unchanged, so a bridge is exposed under exactly the name passed in.
 */
object JavascriptBridgeNames {
    /**
     * The name a bridge is exposed under to web pages.
     */
    fun getName(name: String) = name
}
