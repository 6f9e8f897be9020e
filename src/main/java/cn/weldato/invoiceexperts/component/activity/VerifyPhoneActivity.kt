/*
 * Shows the phone verification layout bound to its view model, and hides the soft keyboard when a
 * touch lands outside the focused text field. dispatchTouchEvent sees every touch before the views
 * do and compares it with the field's bounds on screen. It always passes the event on afterwards,
 * so the tap still reaches whatever was touched.
 */
package cn.weldato.invoiceexperts.component.activity

import android.content.Context
import android.databinding.DataBindingUtil
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.binding.VerifyPhoneBinding
import cn.weldato.invoiceexperts.component.activity.base.InjectBaseActivity
import cn.weldato.invoiceexperts.statusbar.api.StatusBarStyler
import cn.weldato.invoiceexperts.ui.helpers.getContextColor
import cn.weldato.invoiceexperts.viewmodel.activity.VerifyPhoneVM
import javax.inject.Inject

class VerifyPhoneActivity : InjectBaseActivity<VerifyPhoneVM>() {

    @Inject
    lateinit var mBaseViewModel: VerifyPhoneVM

    @Inject
    lateinit var mStatusBarPlugin: StatusBarStyler

    override fun getBaseViewModel() = mBaseViewModel

    override fun initDataBinding() {
        val binder: VerifyPhoneBinding = DataBindingUtil.setContentView(this, R.layout.activity_verify_phone)
        binder.setViewModel(mBaseViewModel)
        binder.setLifecycleOwner(this)
        mStatusBarPlugin.setStatusBarColor(getContextColor(R.color.colorPrimary), this)
    }

    //防点击输入框以外的位置软键盘不隐藏的解决办法
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val manager: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val v = currentFocus
        // Only a focused EditText that the input method is serving is checked; any other focus
        // leaves the keyboard alone.
        if (v != null && v is EditText) {
            if (manager.isActive(v)) {
                //获取当前获得焦点的View的位置
                val location = IntArray(2)
                v.getLocationOnScreen(location)
                val left = location[0]
                val top = location[1]
                val right = left + v.getMeasuredWidth()
                // Example: a field at screen position (40, 300) measuring 600 by 120 gives left
                // 40, top 300, right 640 and bottom 420. A touch at rawY 500 falls outside,
                // because rawX and rawY are screen coordinates just like getLocationOnScreen.
                val bottom = top + v.getMeasuredHeight()
                // 判断焦点位置坐标是否在控件内，若不在则隐藏键盘
                if (!(ev.rawY >= top && ev.rawY <= bottom &&
                                ev.rawX >= left && ev.rawX <= right)) {
                    // 隐藏键盘
                    val token = v.getWindowToken()
                    manager.hideSoftInputFromWindow(token, 0)
                    v.clearFocus()
                }
            }
        }
        // The event is dispatched normally whether or not the keyboard was hidden.
        return super.dispatchTouchEvent(ev)
    }
}
