package cn.weldato.invoiceexperts.ui.helpers

import android.content.Context
import org.jetbrains.anko.toast

object TextHelper {
    /**
     * Shows the whole text, for a field too narrow to show all of it.
     */
    fun show(context: Context, text: String) {
        // A toast goes away by itself, so the full text needs no dismissal.
        context.toast(text)
    }
}
