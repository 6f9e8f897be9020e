/*
 * Styles an activity's status bar background and picks light or dark status bar icons to match.
 * Each call first sets the decor view's system UI flags at once. It then queues a one-shot idle
 * handler on the calling thread's looper, which finds the framework status bar background view and
 * applies the drawable or color. The found view is cached in a field, so later calls on the same
 * instance reuse it. Callers need a thread with a Looper, normally the main thread.
 */
package cn.weldato.invoiceexperts.statusbar.impl

import android.app.Activity
import android.os.Build
import android.os.Looper
import android.support.annotation.DrawableRes
import android.support.v4.graphics.ColorUtils
import android.view.View
import cn.weldato.invoiceexperts.statusbar.api.StatusBarStyler

class StatusBarHelper : StatusBarStyler {

    companion object

    // Looks up the system status bar background view once and caches it
    fun findStatusBarView(activity: Activity): View? {
        // A null result is not cached, so the lookup runs again on the next call.
        if (statusBarView == null) {
            // Resolves the framework's status bar background id by name at run time, since this
            // code has no constant for it.
            val identifier = activity.resources.getIdentifier("statusBarBackground", "id", "android")
            statusBarView = activity.window.findViewById<View>(identifier)
        }
        return statusBarView
    }

    override fun setBackgroundRes(@DrawableRes res: Int, component: Activity) {
        component.window.apply {
            // Setting only the visible flag replaces all earlier flags, which drops a light status
            // bar flag left by setStatusBarColor.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }.also {
            // The background is applied only once the queue has no pending messages; returning
            // false removes the handler after this single run.
            Looper.myQueue().addIdleHandler {
                findStatusBarView(component)?.let { it.setBackgroundResource(res) }
                return@addIdleHandler false
            }
        }
    }

    override fun setStatusBarColor(color: Int, component: Activity) {
        when {
            // White, with luminance 1.0, takes this branch and black, with 0.0, takes the next
            // one. Below API 23 this branch does nothing, and a luminance of exactly 0.5 matches
            // neither branch, so the bar is left unchanged.
            ColorUtils.calculateLuminance(color) > 0.5 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                component.window.apply {
                    // The light status bar flag asks for dark icons, so they stay readable on a
                    // light background.
                    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }.also {
                    Looper.myQueue().addIdleHandler {
                        findStatusBarView(component)?.let { it.setBackgroundColor(color) }
                        return@addIdleHandler false
                    }
                }
            }

            ColorUtils.calculateLuminance(color) < 0.5 -> {
                // Setting only the visible flag clears a light status bar flag set earlier, so the
                // icons turn light again.
                component.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                Looper.myQueue().addIdleHandler {
                    findStatusBarView(component)?.let { it.setBackgroundColor(color) }
                    return@addIdleHandler false
                }
            }
        }
    }

    /**
     * Filled by findStatusBarView and kept for the life of this instance, whichever activity later
     * calls pass in.
     */
    private var statusBarView: View? = null

}
