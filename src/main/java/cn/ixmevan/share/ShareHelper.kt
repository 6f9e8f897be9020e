package cn.ixmevan.share

import android.app.Activity
import android.content.Intent

/**
 * Shares text through Android's share sheet, which lists every app that takes plain text.
 */
object ShareHelper {

    /**
     * The share sheet needs nothing set up per screen.
     */
    fun register(activity: Activity) {
    }

    fun share(activity: Activity, text: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // A null title leaves the system's default heading, and the chooser appears even when only
        // one app takes text.
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
