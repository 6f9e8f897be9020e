/*
 * Shows the forgotten-password screen bound to ForgetPasswordVM with the primary status bar color.
 * When a touch lands outside the focused text field, it closes the soft keyboard. Only an EditText
 * that holds focus and is active in the input method triggers the check; any other focus target
 * passes straight through.
 */
package cn.weldato.invoiceexperts.component.activity

import android.content.Context
import android.databinding.DataBindingUtil
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.binding.ForgetPasswordBinding
import cn.weldato.invoiceexperts.component.activity.base.InjectBaseActivity
import cn.weldato.invoiceexperts.statusbar.api.StatusBarStyler
import cn.weldato.invoiceexperts.ui.helpers.getContextColor
import cn.weldato.invoiceexperts.viewmodel.activity.ForgetPasswordVM
import javax.inject.Inject

class ForgetPasswordActivity : InjectBaseActivity<ForgetPasswordVM>() {

  @Inject
  lateinit var mBaseViewModel: ForgetPasswordVM

  @Inject
  lateinit var mStatusBarPlugin: StatusBarStyler

  override fun getBaseViewModel() = mBaseViewModel

  override fun initDataBinding() {
    val binder = DataBindingUtil.setContentView<ForgetPasswordBinding>(this,
        R.layout.activity_forget_password)
    binder.apply {
      setViewModel(this@ForgetPasswordActivity.mBaseViewModel)
      setLifecycleOwner(this@ForgetPasswordActivity)
    }

    mStatusBarPlugin.setStatusBarColor(getContextColor(R.color.colorPrimary), this)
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
      // Both ranges include their ends, so a tap exactly on the field border counts as inside.
      // Example: a field at (0, 200) sized 720 by 100 spans y 200..300, so rawY 300 keeps the
      // keyboard and rawY 301 hides it.
      val isEventInView = ev.rawY in top.toDouble()..bottom.toDouble() && ev.rawX in left.toDouble()..right.toDouble()
      if (!isEventInView) {
        imm.hideSoftInputFromWindow(v.windowToken, 0)
        currentFocus.clearFocus()
      }
    }
    // Called in every case, so hiding the keyboard never swallows the touch.
    return super.dispatchTouchEvent(ev)
  }
}
