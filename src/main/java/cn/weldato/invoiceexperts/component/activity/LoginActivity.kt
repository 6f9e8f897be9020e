/*
 * Runs the login screen and keeps the form usable while the soft keyboard opens and closes.
 * initDataBinding binds LoginVM, colours the status bar and registers a global layout listener. On
 * each layout pass, adjustLayout resizes the root if the visible window height changed; otherwise
 * it scrolls the submit view onto the screen. Events from the view model reach messageListener.
 */
package cn.weldato.invoiceexperts.component.activity

import android.databinding.DataBindingUtil
import android.graphics.Rect
import android.view.ViewTreeObserver

import cn.ixmevan.basiclib.event.Event
import cn.ixmevan.basiclib.event.EventListener
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.binding.LoginBindingBase
import cn.weldato.invoiceexperts.component.activity.base.InjectBaseActivity
import cn.weldato.invoiceexperts.ui.helpers.getContextColor
import cn.weldato.invoiceexperts.statusbar.api.StatusBarStyler
import cn.weldato.invoiceexperts.viewmodel.activity.LoginVM

import org.jetbrains.anko.dimen

import javax.inject.Inject
import kotlin.math.absoluteValue

open class LoginActivity : InjectBaseActivity<LoginVM>() {

    @Inject
    lateinit var mBaseViewModel: LoginVM

    @Inject
    lateinit var mStatusBarPlugin: StatusBarStyler

    private lateinit var mBinder: LoginBindingBase

    /**
     * Holds the visible window height from the previous layout pass. Because it starts at 0, the
     * first pass always counts as a change.
     */
    private var lastVisibleHeight: Int = 0

    override fun getBaseViewModel(): BaseAndroidViewModel = mBaseViewModel

    override fun initDataBinding() {
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_login)
        mBinder.setViewModel(mBaseViewModel)
        mBinder.setLifecycleOwner(this)
        mStatusBarPlugin.setStatusBarColor(getContextColor(R.color.colorPrimary), this@LoginActivity)
        // Reapplies the primary status bar colour after every layout change of the decor view, not
        // only once at setup.
        window.decorView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            mStatusBarPlugin.setStatusBarColor(getContextColor(R.color.colorPrimary), this@LoginActivity)
        }
        observeLayout()
    }

    override fun getMessageListener(): EventListener? = messageListener

    private var messageListener: EventListener? = object : EventListener {
        override fun onEvent(message: Event) {
            when (message.actionCode) {
                1 -> {
                    // Action code 1 moves the cursor to the end of the password field.
                    mBinder.etpassword.setSelection(mBinder.etpassword.length())
                }
                else -> {
                    //do nothing
                }
            }
        }

    }

    companion object {
    }

    private fun observeLayout() {
        mBinder.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                adjustLayout()
            }
        })
    }

    // Resizes the root when the visible height changes (soft keyboard), otherwise keeps the WeChat login button on screen
    private fun adjustLayout() {
        val params = mBinder.root.layoutParams
        val currentVisibleHeight = getVisibleHeight()
        // Example: a keyboard that leaves 1200 px of a 2000 px root gives a difference of 800,
        // which is above 2000/4, so the root height becomes 1200. Later, with the root at 1200 and
        // 2000 visible, the difference is -800, whose size beats 1200/4, so 800 is added back.
        if (currentVisibleHeight != lastVisibleHeight) {
            val rootHeight = mBinder.root.height
            val heightDiff = rootHeight - currentVisibleHeight
            if (heightDiff > rootHeight / 4) {
                params.height = currentVisibleHeight
            } else if (heightDiff.absoluteValue > rootHeight / 4) {
                params.height += heightDiff.absoluteValue
            }
            mBinder.root.requestLayout()
            // Recording the height means the pass triggered by requestLayout finds no change and
            // goes to the else branch. That branch asks the parents to scroll so the submit view,
            // plus one vertical_margin below it, is on screen.
            lastVisibleHeight = currentVisibleHeight
        } else
            mBinder.tvSubmit.requestRectangleOnScreen(Rect(0, 0, mBinder.tvSubmit.width, mBinder.tvSubmit.height + dimen(R.dimen.vertical_margin)), false)
    }

    private fun getVisibleHeight(): Int {
        val rect = Rect()
        mBinder.root.getWindowVisibleDisplayFrame(rect)
        // Height of the part of the window not covered by system decorations such as the soft
        // keyboard.
        return rect.bottom - rect.top
    }

}
