package cn.weldato.invoiceexperts.component.dialog

import android.app.Activity
import android.app.Dialog
import android.databinding.DataBindingUtil
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.binding.LoadingBinding
import cn.weldato.invoiceexperts.viewmodel.item.ItemViewModel

/**
 * Shows a screen's network state in one panel (dialog_progress): a spinner while loading, or a
 * message; a retry asks in an alert.
 */
class NetWorkDelegate(private val activity: Activity) {

    /**
     * The one model the panel shows. Each show() overwrites its loading flag and message, so the
     * panel reflects only the latest call.
     */
    private val panel = ItemViewModel(activity)

    /**
     * Built once with the delegate and reused for every state, so repeated calls update one dialog
     * instead of stacking new ones.
     */
    private val dialog = Dialog(activity).apply {
        val binding = DataBindingUtil.inflate<LoadingBinding>(LayoutInflater.from(activity), R.layout.dialog_progress, null, false)
        binding.setViewModel(panel)
        setContentView(binding.root)
    }

    fun showProgressDialog() {
        show(true, null)
    }

    fun showNotConnectedDialog() {
        show(false, activity.getString(R.string.error_internet_error))
    }

    fun showNetErrorDialog(message: String?) {
        show(false, message)
    }

    fun showRetryDialog(message: String?, retry: (() -> Unit)?) {
        // The panel is closed first, so only the alert is on screen.
        dialog.dismiss()
        AlertDialog.Builder(activity).setTitle(R.string.prompt_tip).setMessage(message)
                .setPositiveButton(R.string.prompt_confirm) { _, _ -> retry?.invoke() }
                .setNegativeButton(R.string.prompt_cancel, null)
                .show()
    }

    /**
     * Hides the panel while it is loading; a message stays until it is dismissed.
     */
    fun hideLoading() {
        if (panel.loading.get() == true) dialog.dismiss()
    }

    private fun show(loading: Boolean, message: String?) {
        panel.loading.set(loading)
        panel.message.set(message)
        // A spinner cannot be dismissed by tapping outside; a message can.
        dialog.setCanceledOnTouchOutside(!loading)
        // On a finishing activity the model is still updated but nothing is shown.
        if (!activity.isFinishing) dialog.show()
    }
}
