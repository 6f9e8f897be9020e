/*
 * Shows the limit-count screen bound to LimitCountActVM and opens a customer service chat through
 * the Meiqia SDK. Action code 1 builds an alert dialog from pop_increase_limit on first use,
 * caches it in a field and shows it; the dialog's contact button opens the chat. Action code 0
 * opens the chat directly. openCustomerService copies the stored user's name, avatar and telephone
 * into a map, sends that map to MQManager and starts the chat activity with the same values. When
 * the fragment is shown again, the status bar returns to the primary color.
 */
package cn.weldato.invoiceexperts.component.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.ixmevan.basiclib.event.Event
import cn.ixmevan.basiclib.event.EventListener
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.binding.ActLimitCountBinding
import cn.weldato.invoiceexperts.component.fragment.base.BaseFragment
import cn.weldato.invoiceexperts.dao.SettingsStore
import cn.weldato.invoiceexperts.statusbar.api.StatusBarStyler
import cn.weldato.invoiceexperts.ui.helpers.getContextColor
import cn.weldato.invoiceexperts.viewmodel.activity.LimitCountActVM
import com.meiqia.core.MQManager
import com.meiqia.meiqiasdk.util.MQIntentBuilder
import javax.inject.Inject

class LimitCountFragment : BaseFragment<LimitCountActVM>() {

    @Inject
    override lateinit var mBaseViewModel: LimitCountActVM

    @Inject
    lateinit var mStatusBarPlugin: StatusBarStyler
    lateinit var mBinder: ActLimitCountBinding
    /**
     * Null until the first code-1 event, after which the same dialog is reused for later events.
     */
    private var dialog: Dialog? = null

    override val isStatusBarEnabled: Boolean
        get() = true

    override val isViewCacheEnabled: Boolean
        get() = true

    override val messageListener: EventListener? = object : EventListener {
        override fun onEvent(message: Event) {
            when (message.actionCode) {
                // show the "increase limit" popup, built once
                1 -> {
                    if (getDialog() == null) {
                        setDialog(AlertDialog.Builder(getActivity())
                            .setView(
                                LayoutInflater.from(getActivity()).inflate(R.layout.pop_increase_limit, mBinder.root as ViewGroup,
                                    false)
                                    .apply {
                                        findViewById<View>(R.id.bt_contact_server).setOnClickListener { view -> openCustomerService() }
                                    })
                            .create())
                    }
                    // Non-null here because the branch above assigns the dialog whenever it is
                    // missing.
                    getDialog()!!.show()
                }
                // open the customer service chat
                0 -> openCustomerService()
            }
        }
    }

    fun setDialog(dialog: Dialog?) {
        this.dialog = dialog
    }

    fun getDialog(): Dialog? {
        return dialog
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View {
        mBinder = ActLimitCountBinding.inflate(inflater, container, false)
        mBinder.setViewModel(mBaseViewModel)
        mBinder.setLifecycleOwner(this)

        return mBinder.root
    }

    fun openCustomerService() {
        // Each missing field becomes an empty string, so the map always holds all three keys; if
        // userInfo holds no user at all, name, avatar and tel are all "".
        val clientInfo = HashMap<String, String>()
        clientInfo["name"] =
            SettingsStore.userInfo.get()?.name ?: ""
        clientInfo["avatar"] =
            SettingsStore.userInfo.get()?.headimgurl ?: ""
        clientInfo["tel"] =
            SettingsStore.userInfo.get()?.telephone ?: ""
        MQManager.getInstance(activity?.applicationContext).updateClientInfo(clientInfo,
            null)
        // The same map is passed to the intent, so the chat screen receives exactly the values
        // just sent to MQManager.
        val intent = MQIntentBuilder(activity?.application)
            .setClientInfo(clientInfo).build()
        startActivity(intent)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // activity!! throws if the fragment is detached when it becomes visible.
            mStatusBarPlugin.setStatusBarColor(activity!!.getContextColor(R.color.colorPrimary), activity!!)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
