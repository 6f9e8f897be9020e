/*
 * Hosts the home screen: it inflates a data-bound layout, binds the injected view model to it, and
 * reacts to events that arrive through messageListener. Depending on the event's action code, it
 * either opens a native date picker configured from the event's extra, or asks for camera and
 * storage permission before having the view model launch the QR scan activity, falling back to a
 * toast if permission is refused. When the fragment is shown again, it resets the status bar to
 * the primary color. Injection must finish before createView runs, because binding reads
 * mBaseViewModel.
 */
package cn.weldato.invoiceexperts.component.fragment

import android.Manifest
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.ixmevan.basiclib.event.Event
import cn.ixmevan.basiclib.event.EventListener
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.binding.FragmentHomeBinding
import cn.weldato.invoiceexperts.component.activity.QRCodeScanActivity
import cn.weldato.invoiceexperts.component.fragment.base.BaseFragment
import cn.weldato.invoiceexperts.model.DatePickerExtra
import cn.weldato.invoiceexperts.statusbar.api.StatusBarStyler
import cn.weldato.invoiceexperts.ui.helpers.getContextColor
import cn.weldato.invoiceexperts.ui.helpers.getContextString
import cn.weldato.invoiceexperts.viewmodel.fragment.HomeFrgVM
import com.tbruyelle.rxpermissions2.RxPermissions
import org.jetbrains.anko.support.v4.toast
import javax.inject.Inject

class HomeFragment : BaseFragment<HomeFrgVM>() {
    @Inject
    override lateinit var mBaseViewModel: HomeFrgVM

    @Inject
    lateinit var mStatusBarPlugin: StatusBarStyler
    /**
     * Assigned in createView, and because it is lateinit, reading it before then throws.
     */
    lateinit var mBinder: FragmentHomeBinding

    override val messageListener: EventListener? = object : EventListener {
        override fun onEvent(message: Event) {
            when (message.actionCode) {
                // show a date picker for the attached extra
                -92 -> {
                    // An event with this code must carry an DatePickerExtra, because the unchecked
                    // cast throws on anything else.
                    showDatePicker(message.extra as DatePickerExtra)
                }
                // ask for camera and storage access before opening the QR code scanner
                -8 -> {
                    // activity!! throws if the event arrives while the fragment is detached from
                    // its activity.
                    val rxPermission = RxPermissions(activity!!)
                    // RxPermissions emits true only when every requested permission is granted, so
                    // refusing either one leads to the toast branch.
                    rxPermission.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe { hasPermissions ->
                            if (hasPermissions) {
                                mBaseViewModel.startActivityWithData(QRCodeScanActivity::class.java)
                            } else {
                                this@HomeFragment.toast(activity!!.getContextString(R.string.prompt_permission_error))
                            }
                        }
                }
            }
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinder = FragmentHomeBinding.inflate(inflater, container, false)
        mBinder.setViewModel(mBaseViewModel)
        // Setting the lifecycle owner lets LiveData values in the view model refresh the bound
        // views while this fragment is active.
        mBinder.setLifecycleOwner(this)
        return mBinder.root
    }

    /**
     * This runs on show and hide transactions, not on first display, so the status bar color is
     * applied only when the fragment comes back into view.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            mStatusBarPlugin.setStatusBarColor(activity!!.getContextColor(R.color.colorPrimary), activity!!)
        }
    }


    /**
     * DatePickerDialog expects a zero-based month, so extras.month of 0 opens January and 11 opens
     * December.
     */
    fun showDatePicker(extras: DatePickerExtra) {
        DatePickerDialog(activity, extras.listener,
            extras.year, extras.month, extras.dayOfMonth).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
