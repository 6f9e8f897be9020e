/*
 * Shows the personal page and reacts to two view-model events: code 0 asks the user to confirm
 * logout, then calls the logout API, clears the stored token and posts LogoutSuccess; code 1 opens
 * a version-switch dialog that saves the chosen version, starts MainActivity and also posts
 * LogoutSuccess. The view model is injected through BaseFragment, bound into the layout in
 * createView, and passed to ResponseObserver for the logout call. Each time the fragment is
 * unhidden it restyles the status bar.
 */
package cn.weldato.invoiceexperts.component.fragment

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.ixmevan.basiclib.bus.LogoutSuccess
import cn.ixmevan.basiclib.event.Event
import cn.ixmevan.basiclib.event.EventListener
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.binding.FragmentPersonalBinding
import cn.weldato.invoiceexperts.binding.LayoutVersionSwitchBinding
import cn.weldato.invoiceexperts.component.activity.MainActivity
import cn.weldato.invoiceexperts.component.fragment.base.BaseFragment
import cn.weldato.invoiceexperts.dao.ApiClient
import cn.weldato.invoiceexperts.dao.ResponseObserver
import cn.weldato.invoiceexperts.dao.SettingsStore
import cn.weldato.invoiceexperts.statusbar.api.StatusBarStyler
import cn.weldato.invoiceexperts.viewmodel.fragment.PersonalFrgVM
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class PersonalFragment : BaseFragment<PersonalFrgVM>() {

  @Inject override lateinit var mBaseViewModel: PersonalFrgVM

  @Inject lateinit var mStatusBarPlugin: StatusBarStyler

  lateinit var mBinder: FragmentPersonalBinding

  /**
   * Only action codes 0 and 1 do anything here; any other code falls through the when without
   * effect.
   */
  override val messageListener: EventListener? = object :EventListener{
    override fun onEvent(message: Event) {
      when(message.actionCode){
        // logout
        0 ->{
          AlertDialog.Builder(activity).setTitle(getString(R.string.prompt_tip))
            .setMessage(getString(R.string.prompt_logout_tip))
            .setPositiveButton(getString(R.string.prompt_confirm),object :DialogInterface.OnClickListener{
              override fun onClick(di: DialogInterface, i: Int) {
                // The subscription is kept in disposables, and the token is cleared only in
                // onSuccess, so a logout call that does not succeed leaves the stored token as it
                // was.
                disposables.add(ApiClient.Instance.api.logout()
                  .observeOn(AndroidSchedulers.mainThread())
                  .toFlowable(BackpressureStrategy.DROP)
                  .subscribeWith(object : ResponseObserver<Any>(mBaseViewModel) {
                    override fun onSuccess(data: Any?) {
                      SettingsStore.token.value = ""
                      EventBus.getDefault().post(LogoutSuccess())
                    }
                  }))
              }
            })
            .setNegativeButton(getString(R.string.prompt_cancel)) { _, _ -> }
            .create().show()
        }
        // version switch
        1 ->{
          // The dialog is created before its view so the button listeners below can capture it and
          // dismiss it.
          val dialog = AlertDialog.Builder(activity).create()
          val layoutBinder = LayoutVersionSwitchBinding.inflate(LayoutInflater.from(activity))
          layoutBinder.cancelText.setOnClickListener { dialog.dismiss() }
          layoutBinder.confirmText.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
              dialog.dismiss()
              // 1 for the personal version, 2 otherwise
              val newVersion = if(layoutBinder.radioButton.isChecked){ 1 } else { 2 }
              val oldVersion = SettingsStore.version.getIntValue()
              // The setting is written only when it differs, but the MainActivity start and the
              // LogoutSuccess post run either way; for example, a checked button with a stored 1
              // skips the write yet still restarts.
              if(newVersion != oldVersion){
                SettingsStore.version.value = newVersion
              }
              mBaseViewModel.startActivityWithData(MainActivity::class.java)
              EventBus.getDefault().post(LogoutSuccess())
            }
          })
          dialog.setView(layoutBinder.getRoot())
          val hostActivity = activity
          // The dialog is shown unless the host activity is already finishing.
          if(hostActivity == null || !hostActivity.isFinishing){
            dialog.show()
          }
        }
      }
    }
  }

  override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // attachToRoot is false because the returned root is attached by the fragment machinery;
    // setting the lifecycle owner lets LiveData bound in the layout refresh the views.
    mBinder = FragmentPersonalBinding.inflate(inflater,container,false)
    mBinder.setViewModel(mBaseViewModel)
    mBinder.setLifecycleOwner(this)
    return mBinder.root
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    // Restyling happens only when the fragment becomes visible; activity!! throws if the fragment
    // is detached at that moment.
    if(!hidden){
      mStatusBarPlugin.setBackgroundRes(R.drawable.shape_gradual_green_to_blue,activity!!)
    }
  }

  companion object
}
