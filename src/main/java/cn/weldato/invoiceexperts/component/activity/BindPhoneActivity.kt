/*
 * Shows the phone-binding screen bound to BindPhoneVM with a primary-colored status bar. Every
 * touch is checked first: tapping outside the focused text field closes the soft keyboard. The
 * check runs before normal dispatch, so fields and buttons still receive the event.
 */
package cn.weldato.invoiceexperts.component.activity

import android.content.Context
import android.databinding.DataBindingUtil
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.binding.BindPhoneActBinding
import cn.weldato.invoiceexperts.component.activity.base.InjectBaseActivity
import cn.weldato.invoiceexperts.statusbar.api.StatusBarStyler
import cn.weldato.invoiceexperts.ui.helpers.getContextColor
import cn.weldato.invoiceexperts.viewmodel.activity.BindPhoneVM
import javax.inject.Inject

class BindPhoneActivity : InjectBaseActivity<BindPhoneVM>() {

  @Inject
  lateinit var mBaseViewModel: BindPhoneVM

  @Inject
  lateinit var mStatusBarPlugin: StatusBarStyler

  override fun getBaseViewModel() = mBaseViewModel

  override fun initDataBinding() {
    val binder = DataBindingUtil.setContentView<BindPhoneActBinding>(this,
        R.layout.activity_bind_phone)
    binder.apply {
      setViewModel(this@BindPhoneActivity.mBaseViewModel)
      setLifecycleOwner(this@BindPhoneActivity)
    }

    mStatusBarPlugin.setStatusBarColor(getContextColor(R.color.colorPrimary), this)
  }

  // Hides the soft keyboard when a touch lands outside the focused EditText.
  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val v = currentFocus
    if (v != null && v is EditText && imm.isActive(v)) {
      val location = IntArray(2)
      // Fills location with the field's screen x and y, which are the same coordinates as rawX and
      // rawY. Example: a field at (40, 300) sized 600 by 120 spans x 40..640 and y 300..420, so a
      // tap at rawY 500 falls outside and hides the keyboard.
      v.getLocationOnScreen(location)
      val left = location[0]
      val top = location[1]
      val right = left + v.measuredWidth
      val bottom = top + v.measuredHeight
      val isEventInView = ev.rawY in top.toDouble()..bottom.toDouble() && ev.rawX in left.toDouble()..right.toDouble()
      if (!isEventInView) {
        imm.hideSoftInputFromWindow(v.windowToken, 0)
        currentFocus.clearFocus()
      }
    }
    return super.dispatchTouchEvent(ev)
  }
}
