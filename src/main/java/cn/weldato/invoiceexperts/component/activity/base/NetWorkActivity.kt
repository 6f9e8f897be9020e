/*
 * Turns network-state events from the base Activity's event path into dialogs, and reports resume
 * and pause to the Umeng analytics agent. onEvent matches the event's action code against four
 * negative codes and the view model's hide-loading code. For each display code it first asks an
 * open hook whether the subclass shows that state itself. Only if not does it create one
 * NetWorkDelegate, on first use, and reuse it for every later dialog.
 */
package cn.weldato.invoiceexperts.component.activity.base

import cn.ixmevan.basiclib.activity.BaseActivity
import cn.ixmevan.basiclib.event.Event
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.weldato.invoiceexperts.component.dialog.NetWorkDelegate
import com.umeng.analytics.MobclickAgent

/**
 * 封装网络 Activity
 */
abstract class NetWorkActivity<T : BaseAndroidViewModel> : BaseActivity<T>() {
    /**
     * Null until the first display event that no hook handles, then kept for the Activity's
     * lifetime; a HIDE_LOADING that arrives before then does nothing.
     */
    var loadingDialog: NetWorkDelegate? = null

    /**
     * Returns true only for the network state codes; any other action code returns false.
     */
    override fun onEvent(message: Event): Boolean {
        when (message.actionCode) {
            // A hook returning true means the screen handles that state, so the default display is
            // skipped.
            NETWORK_LOADING -> if (!isLoadingHandled()) {
                if (loadingDialog == null) loadingDialog = NetWorkDelegate(this)
                loadingDialog?.showProgressDialog()
            }
            NETWORK_NOT_CONNECTED -> if (!isNetworkHandled()) {
                if (loadingDialog == null) loadingDialog = NetWorkDelegate(this)
                loadingDialog?.showNotConnectedDialog()
            }
            NETWORK_TIP -> {
                // An extra that is not a String becomes null instead of throwing, and that null
                // tip goes to both the hook and the dialog.
                val extra = message.extra as? String
                if (!isErrorHandled(extra)) {
                    if (loadingDialog == null) loadingDialog = NetWorkDelegate(this)
                    loadingDialog?.showNetErrorDialog(extra)
                }
            }
            NETWORK_DIALOG -> {
                // The extra is read as a pair of tip text and retry callback; a missing pair or a
                // part of the wrong type becomes null.
                val extra = message.extra as? Pair<*, *>
                if (!isRetryHandled(extra?.first as? String)) {
                    if (loadingDialog == null) loadingDialog = NetWorkDelegate(this)
                    @Suppress("UNCHECKED_CAST")
                    loadingDialog?.showRetryDialog(extra?.first as? String, extra?.second as? () -> Unit)
                }
            }
            // Still reports the event as consumed, even when no delegate exists yet.
            HIDE_LOADING -> loadingDialog?.hideLoading()
            else -> return false
        }
        return true
    }

    open fun isLoadingHandled() = false

    open fun isNetworkHandled() = false

    open fun isErrorHandled(tip: String?) = false

    open fun isRetryHandled(tip: String?) = false

    /**
     * Paired with onPause so the analytics agent sees when this Activity enters and leaves the
     * foreground.
     */
    public override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    public override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    companion object {
        /**
         * Together with HIDE_LOADING, these codes mark the events this class consumes; every other
         * code falls through and returns false.
         */
        private const val NETWORK_DIALOG = -6
        private const val NETWORK_TIP = -5
        private const val NETWORK_LOADING = -4
        private const val NETWORK_NOT_CONNECTED = -3
        private const val HIDE_LOADING = BaseAndroidViewModel.HIDE_LOADING
    }
}
