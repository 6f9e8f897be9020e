/*
 * Shows the add-limit screen bound to AddLimitVM and reacts to view-model events through
 * messageListener. An event with actionCode 0 opens an alert built from three fixed strings, and
 * its only button closes it. Every other action code is ignored. Injection must fill both lateinit
 * fields before the view model or the status bar styler is used.
 */
package cn.weldato.invoiceexperts.component.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.databinding.DataBindingUtil
import cn.ixmevan.basiclib.event.Event
import cn.ixmevan.basiclib.event.EventListener
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.binding.AddLimitBinding
import cn.weldato.invoiceexperts.component.activity.base.InjectBaseActivity
import cn.weldato.invoiceexperts.statusbar.api.StatusBarStyler
import cn.weldato.invoiceexperts.ui.helpers.getContextColor
import cn.weldato.invoiceexperts.viewmodel.activity.AddLimitVM
import javax.inject.Inject

class AddLimitActivity : InjectBaseActivity<AddLimitVM>() {

  companion object

  @Inject
  lateinit var mBaseViewModel: AddLimitVM

  @Inject
  lateinit var mStatusBarPlugin: StatusBarStyler

  override fun getBaseViewModel() = mBaseViewModel

  override fun getMessageListener() = messageListener

  private val messageListener: EventListener? = object : EventListener {
    override fun onEvent(message: Event) {
      when (message.actionCode) {
        0 -> {
          // The button label, title and message are inline escaped literals, so any change to the
          // dialog wording is made here.
          val posBtnTxt = "\u77e5\u9053\u4e86"
          val title = "\u63d0\u793a"
          val msg = "\u60a8\u65e0\u8d2d\u4e70\u6743\u9650\u8bf7\u8054\u7cfb\u56e2\u961f\u7ba1\u7406\u5458\u8d2d\u4e70"
          AlertDialog.Builder(this@AddLimitActivity).setTitle(title).setMessage(msg)
              .setPositiveButton(posBtnTxt, DismissOnClickListener).create().show()
        }
      }
    }
  }

  override fun initDataBinding() {
    val binder = DataBindingUtil.setContentView<AddLimitBinding>(this,
        R.layout.activity_add_limit)
    binder.apply {
      setViewModel(this@AddLimitActivity.mBaseViewModel)
      setLifecycleOwner(this@AddLimitActivity)
    }

    mStatusBarPlugin.setStatusBarColor(getContextColor(R.color.colorPrimary), this)
  }

  /**
   * A stateless singleton, so one instance serves every dialog; it only dismisses the dialog whose
   * button was pressed.
   */
  private object DismissOnClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) = di.dismiss()
  }
}
