/*
 * Turns view-model network events into dialogs on the host activity: handleMessage maps negative
 * action codes to calls on a NetWorkDelegate, and the open Handled hooks let a subclass take over
 * a case. The delegate is created lazily and stored on a NetWorkActivity host.
 */
package cn.weldato.invoiceexperts.component.fragment.base

import cn.ixmevan.basiclib.event.Event
import cn.ixmevan.basiclib.fragment.BaseMessageFragment
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.weldato.invoiceexperts.component.activity.base.NetWorkActivity
import cn.weldato.invoiceexperts.component.dialog.NetWorkDelegate

abstract class BaseNetFragment<T: BaseAndroidViewModel> : BaseMessageFragment<T>() {

  /**
   * Each hook defaults to false, so the delegate shows its dialog unless a subclass returns true.
   */
  open fun isLoadingHandled() = false
  open fun isNetworkHandled() = false
  open fun isRetryHandled(tag: String?) = false
  open fun isErrorHandled(tag: String?) = false

  private fun getNetWorkDelegate(): NetWorkDelegate? {
    // Returns null when the host is not a NetWorkActivity, which includes when no activity is
    // attached; otherwise it reuses the host's loadingDialog, so fragments of one activity share
    // one delegate.
    return activity.run {
      return@run if (this is NetWorkActivity<*>) {
        run {
          if (loadingDialog == null) {
            loadingDialog = NetWorkDelegate(this)
          }
          loadingDialog
        }
      } else {
        null
      }
    }
  }

  /**
   * Codes -3 to -7 are always consumed, even when a subclass handles them or no delegate exists.
   * Any other code returns false.
   */
  override fun handleMessage(message: Event): Boolean {
    return when (message.actionCode) {
      // network not connected
      -3 -> {
        if(!isNetworkHandled()) {
          getNetWorkDelegate()?.showNotConnectedDialog()
        }
        true
      }
      // loading
      -4 ->{
        if(!isLoadingHandled()){
          getNetWorkDelegate()?.showProgressDialog()
        }
        true
      }
      // request error
      -5  -> {
        if(!isErrorHandled(message.extra as? String)){
          getNetWorkDelegate()?.showNetErrorDialog(message.extra as? String)
        }
        true
      }
      // retry
      -6 -> {
        // The extra is read as a Pair of tag and retry callback; any other type yields null for
        // both.
        val pair = message.extra as? Pair<*,*>
        if(!isRetryHandled(pair?.first as? String)){
          getNetWorkDelegate()?.showRetryDialog(pair?.first as? String, pair?.second as? (() -> Unit))
        }
        true
      }
      // Hiding the loading dialog has no subclass hook, so it always goes to the delegate when one
      // exists.
      BaseAndroidViewModel.HIDE_LOADING -> {
        getNetWorkDelegate()?.hideLoading()
        true
      }
      else -> false
    }
  }

  companion object
}
