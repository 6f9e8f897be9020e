/*
 * Shows the company card screen bound to CompanyCardActVM and attaches SpaceFormatWatcher to the
 * taxpayer number field. When the view model sends an event with actionCode 0, the activity shares
 * the event's text. The status bar is colored once at setup and again after every layout pass of
 * the window. As on the other form screens, a touch outside the focused field hides the keyboard
 * before the touch is dispatched normally.
 */
package cn.weldato.invoiceexperts.component.activity

import android.content.Context
import android.databinding.DataBindingUtil
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import cn.ixmevan.basiclib.event.Event
import cn.ixmevan.basiclib.event.EventListener
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.ixmevan.share.ShareHelper
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.binding.CompanyCardActBinding
import cn.weldato.invoiceexperts.component.activity.base.InjectBaseActivity
import cn.weldato.invoiceexperts.statusbar.api.StatusBarStyler
import cn.weldato.invoiceexperts.ui.helpers.SpaceFormatWatcher
import cn.weldato.invoiceexperts.ui.helpers.getContextColor
import cn.weldato.invoiceexperts.viewmodel.activity.CompanyCardActVM
import javax.inject.Inject

class CompanyCardActivity : InjectBaseActivity<CompanyCardActVM>() {

  companion object

  @Inject
  lateinit var mBaseViewModel: CompanyCardActVM

  @Inject
  lateinit var mStatusBarPlugin: StatusBarStyler

  override fun getBaseViewModel() = mBaseViewModel

  override fun getMessageListener() = messageListener

  private val messageListener: EventListener? = object : EventListener {
    override fun onEvent(message: Event) {
      when (message.actionCode) {
        0 -> {
          // Registration runs before every share, not once per activity. extra must hold a
          // non-null String, or the cast throws.
          ShareHelper.register(this@CompanyCardActivity)
          ShareHelper.share(this@CompanyCardActivity, message.extra as String)
        }
      }
    }
  }

  override fun initDataBinding() {
    val binder = DataBindingUtil.setContentView<CompanyCardActBinding>(this,
        R.layout.activity_company_card)
    binder.apply {
      setViewModel(this@CompanyCardActivity.mBaseViewModel)
      setLifecycleOwner(this@CompanyCardActivity)
    }

    // Reaches into the included ic_taxpayer_number layout for its et child. If either id is
    // missing from the layout, the chained call fails with a null error.
    val et = binder.root.findViewById<View>(R.id.ic_taxpayer_number).findViewById<EditText>(R.id.et)
    et.addTextChangedListener(SpaceFormatWatcher(et))

    mStatusBarPlugin.setStatusBarColor(getContextColor(R.color.colorPrimary), this)

    // Re-applies the status bar color whenever the window layout changes.
    window.decorView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
      mStatusBarPlugin.setStatusBarColor(getContextColor(R.color.colorPrimary), this)
    }
  }

  // Hides the soft keyboard when a touch lands outside the focused EditText.
  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val v = currentFocus
    if (v != null && v is EditText && imm.isActive(v)) {
      val location = IntArray(2)
      v.getLocationOnScreen(location)
      val left = location[0]
      val top = location[1]
      val right = left + v.measuredWidth
      val bottom = top + v.measuredHeight
      // rawX and rawY are screen coordinates, matching getLocationOnScreen. Both ranges include
      // their ends, so a tap on the border counts as inside.
      val isEventInView = ev.rawY in top.toDouble()..bottom.toDouble() && ev.rawX in left.toDouble()..right.toDouble()
      if (!isEventInView) {
        imm.hideSoftInputFromWindow(v.windowToken, 0)
        currentFocus.clearFocus()
      }
    }
    return super.dispatchTouchEvent(ev)
  }
}
