/*
 * Hosts the app's main screen: four fragments share one container, and event-bus action codes
 * switch between them or open the job, export and date-picker dialogs. initDataBinding builds the
 * fragment set, schedules a help intro on the fab, captures the bottom sheet and registers for
 * EventBus, after which InvoiceQuery events expand or collapse that sheet. On each resume the
 * install permission is checked on Android O and later, then the server is asked for a newer
 * build; accepting downloads an APK, reports progress in a notification, checks its MD5 and opens
 * the package installer. The fragments SparseArray is shared by initFragments, onAttachFragment
 * and showFragment.
 */
package cn.weldato.invoiceexperts.component.activity

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.os.MessageQueue
import android.provider.Settings
import android.support.annotation.RequiresApi
import android.support.design.widget.BottomSheetBehavior
import android.support.v4.app.Fragment
import android.support.v4.app.NotificationCompat
import android.support.v4.content.FileProvider
import android.support.v7.app.AlertDialog
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import cn.ixmevan.basiclib.event.Event
import cn.ixmevan.basiclib.event.EventListener
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.binding.LayoutExport2Binding
import cn.weldato.invoiceexperts.binding.LayoutExportBinding
import cn.weldato.invoiceexperts.binding.LayoutJobBinding
import cn.weldato.invoiceexperts.binding.MainBindingBase
import cn.weldato.invoiceexperts.component.activity.base.InjectBaseActivity
import cn.weldato.invoiceexperts.component.fragment.HomeFragment
import cn.weldato.invoiceexperts.component.fragment.InvoicesFragment
import cn.weldato.invoiceexperts.component.fragment.LimitCountFragment
import cn.weldato.invoiceexperts.component.fragment.PersonalFragment
import cn.weldato.invoiceexperts.dao.SettingsStore
import cn.weldato.invoiceexperts.dao.bean.rsp.CommonRsp
import cn.weldato.invoiceexperts.dao.bean.rsp.data.RspCheckUpdate
import cn.weldato.invoiceexperts.dao.ApiClient
import cn.weldato.invoiceexperts.model.DatePickerExtra
import cn.weldato.invoiceexperts.model.InvoiceQuery
import cn.weldato.invoiceexperts.statusbar.api.StatusBarStyler
import cn.weldato.invoiceexperts.ui.helpers.DateUtils
import cn.weldato.invoiceexperts.ui.helpers.addTo
import cn.weldato.invoiceexperts.viewmodel.activity.MainActVM
import cn.weldato.invoiceexperts.viewmodel.filter.AddLimitViewModel
import cn.weldato.invoiceexperts.viewmodel.filter.JobPositionViewModel
import cn.weldato.invoiceexperts.viewmodel.filter.SimpleConfirmViewModel

import co.mobiwise.materialintro.shape.Focus
import co.mobiwise.materialintro.shape.FocusGravity
import co.mobiwise.materialintro.view.MaterialIntroView

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader

import io.reactivex.functions.Consumer
import io.reactivex.Observable

import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.toast

/**
 * The view model is field-injected and handed back through getBaseViewModel, so it must be
 * injected before the base class asks for it.
 */
class MainActivity : InjectBaseActivity<MainActVM>() {
    @Inject
    lateinit var viewModel: MainActVM

    @Inject
    lateinit var statusBarPlugin: StatusBarStyler
    /**
     * Keyed by the FRAGMENT_INDEX constants 0 to 3, which are the same numbers as the event action
     * codes that select each fragment.
     */
    private lateinit var fragments: SparseArray<Fragment>
    /**
     * Assigned in initDataBinding; onBackPressed and onMessageEvent read it and rely on that
     * having run first.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Zero means no back press has been recorded yet; otherwise it holds the wall-clock time of
     * the press that showed the exit toast.
     */
    private var lastBackPressTime = 0L
    override fun getBaseViewModel(): BaseAndroidViewModel? {
        return viewModel
    }

    /**
     * Handed to the base class through getMessageListener and dispatched on the event's
     * actionCode; codes that match no branch are ignored.
     */
    private val eventListener: EventListener? = object : EventListener {
        override fun onEvent(message: Event) {
            when (message.actionCode) {
                // Codes 0 to 3 map one-to-one onto the fragment indices, so code 2 shows the
                // LimitCountFragment stored under index 2.
                0 -> showFragment(fragments[FRAGMENT_INDEX_HOME])
                1 -> showFragment(fragments[FRAGMENT_INDEX_INVOICES])
                2 -> showFragment(fragments[FRAGMENT_INDEX_LIMIT_COUNT])
                3 -> showFragment(fragments[FRAGMENT_INDEX_PERSONAL])
                4 -> {
                    // The dialog cannot be cancelled, so it closes only when the
                    // JobPositionViewModel callback runs, which reloads the user info first and
                    // then dismisses.
                    val alertDialog = AlertDialog.Builder(this@MainActivity).setCancelable(false).create()
                    val layoutDialogAddJobbinding = LayoutJobBinding.inflate(LayoutInflater.from(this@MainActivity))
                    layoutDialogAddJobbinding.setViewModel(JobPositionViewModel(this@MainActivity, viewModel) {
                        viewModel.loadUserInfo()
                        alertDialog.dismiss()
                    })
                    alertDialog.setView(layoutDialogAddJobbinding.root)
                    alertDialog.show()
                }

                5 -> {
                    val alertDialog = AlertDialog.Builder(this@MainActivity).create()

                    var variableId = 0
                    lateinit var binding: ViewDataBinding

                    // Only whether is_admin and team_name are non-null is checked, so a stored
                    // is_admin of false still picks the first layout; when either value or the
                    // session is null, the second layout is used.
                    val session = SettingsStore.userInfo.get()
                    if (session?.team_data?.is_admin != null
                            && SettingsStore.userInfo.get()?.team_data?.team_name != null) {
                        val bindingSolo = LayoutExport2Binding.inflate(LayoutInflater.from(this@MainActivity))
                        variableId = 4
                        // The variable id binds the view model into the inflated layout; the
                        // callback it receives is the only step here that dismisses the dialog.
                        bindingSolo.setVariable(variableId, SimpleConfirmViewModel(this@MainActivity.applicationContext) { alertDialog.dismiss() })
                        binding = bindingSolo
                    } else {
                        val bindingAllIn = LayoutExportBinding.inflate(LayoutInflater.from(this@MainActivity))
                        variableId = 4
                        bindingAllIn.setVariable(variableId, AddLimitViewModel(this@MainActivity.applicationContext) { alertDialog.dismiss() })
                        binding = bindingAllIn
                    }

                    alertDialog.setView(binding.root)
                    alertDialog.show()
                }

                // date picker request
                -92 -> DateUtils.showDatePicker(this@MainActivity, message.extra as DatePickerExtra)
            }

        }
    }

    override fun getMessageListener(): EventListener? {
        return eventListener
    }

    override fun initDataBinding() {
        // Inflates activity_main through data binding and sets it as the content view; the
        // lifecycle owner lets LiveData bound in the layout update the views.
        val binder: MainBindingBase = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binder.setViewModel(viewModel)
        binder.setLifecycleOwner(this)

        // Runs before the bottom sheet lookup and EventBus registration, so the fragments exist
        // before any InvoiceQuery or action-code event can arrive.
        initFragments()

        showHelpIntro(binder)


        bottomSheetBehavior = BottomSheetBehavior.from(binder.root.findViewById(R.id.bottom_sheet))
        // The isRegistered guard matters because EventBus throws if the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

    }

    private fun showHelpIntro(binder:MainBindingBase) {
        // Defers the intro until the main thread's message queue goes idle, so the fab has been
        // laid out before the intro targets it.
        Looper.myQueue().addIdleHandler(object : MessageQueue.IdleHandler {
            override fun queueIdle(): Boolean {
                MaterialIntroView.Builder(this@MainActivity)
                        .enableDotAnimation(false)
                        .setFocusGravity(FocusGravity.CENTER)
                        .setFocusType(Focus.MINIMUM)
                        .setDelayMillis(500)
                        .enableFadeAnimation(true)
                        .performClick(true)
                        .setInfoText("点击帮助查看相关信息。")
                        .setTarget(binder.fab)
                        .setUsageId(binder.fab.id.toString())
                        .show()
                // Returning false removes the idle handler, so the intro is requested once per
                // call, keyed by the fab's id string as its usage id.
                return false;

            }

        })
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen triggers a new permission check and
        // update request.
        checkInstallPermission()
    }

    private fun initFragments() {
        // Skips building when onAttachFragment has already filled the array with restored
        // fragments, so recreated fragments are reused instead of being added again.
        if (!(this::fragments.isInitialized) || fragments.size() == 0) {
            fragments = SparseArray()
            fragments.put(FRAGMENT_INDEX_HOME, HomeFragment())
            fragments.put(FRAGMENT_INDEX_INVOICES, InvoicesFragment())
            fragments.put(FRAGMENT_INDEX_LIMIT_COUNT, LimitCountFragment())
            fragments.put(FRAGMENT_INDEX_PERSONAL, PersonalFragment())

            // All four fragments are added to the same container, all hidden and then only Home
            // shown, in a single transaction.
            supportFragmentManager.beginTransaction()
                    .add(R.id.fl_fragment, fragments[FRAGMENT_INDEX_HOME])
                    .add(R.id.fl_fragment, fragments[FRAGMENT_INDEX_INVOICES])
                    .add(R.id.fl_fragment, fragments[FRAGMENT_INDEX_LIMIT_COUNT])
                    .add(R.id.fl_fragment, fragments[FRAGMENT_INDEX_PERSONAL])
                    .hide(fragments[FRAGMENT_INDEX_HOME])
                    .hide(fragments[FRAGMENT_INDEX_INVOICES])
                    .hide(fragments[FRAGMENT_INDEX_LIMIT_COUNT])
                    .hide(fragments[FRAGMENT_INDEX_PERSONAL])
                    .show(fragments[FRAGMENT_INDEX_HOME]).commit()
        }
    }

    /**
     * Finds the currently visible fragment by scanning every index, then hides it and shows the
     * target in one transaction.
     */
    private fun showFragment(fragment: Fragment) {
        var originFragment: Fragment?=null
        // Observable.range with no scheduler emits synchronously, so originFragment is already set
        // when the next check reads it.
        disposables.add(Observable.range(0, fragments.size())
                .subscribe(object : Consumer<Int> {
                    override fun accept(integer: Int) {
                        if (fragments[integer].isVisible) originFragment = fragments[integer]
                    }
                }))

        // Selecting the fragment that is already visible does nothing; if none is visible,
        // originFragment stays null and only the show step runs.
        if (fragment == originFragment) return
        supportFragmentManager.beginTransaction()
                .apply { originFragment?.let { hide(it) } }
                .show(fragment)
                .commit()
    }


    /**
     * Catches fragments the fragment manager reattaches on recreation and stores each by its type,
     * only in a slot that is still empty.
     */
    override fun onAttachFragment(fragment: Fragment?) {
        if (!this::fragments.isInitialized) {
            fragments = SparseArray()
        }
        if (fragments.get(FRAGMENT_INDEX_HOME) == null && fragment is HomeFragment) {
            fragments.put(FRAGMENT_INDEX_HOME, fragment)
        }
        if (fragments.get(FRAGMENT_INDEX_INVOICES) == null && fragment is InvoicesFragment) {
            fragments.put(FRAGMENT_INDEX_INVOICES, fragment)
        }
        if (fragments.get(FRAGMENT_INDEX_LIMIT_COUNT) == null && fragment is LimitCountFragment) {
            fragments.put(FRAGMENT_INDEX_LIMIT_COUNT, fragment)
        }
        if (fragments.get(FRAGMENT_INDEX_PERSONAL) == null && fragment is PersonalFragment) {
            fragments.put(FRAGMENT_INDEX_PERSONAL, fragment)
        }
    }

    //点击空白处隐藏键盘
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val manager: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Acts only when an EditText has focus and the input method is active for it; other
        // focused views are left alone.
        if (currentFocus != null && currentFocus is EditText) {
            if (manager.isActive(currentFocus)) {
                val location = IntArray(2)
                currentFocus.getLocationOnScreen(location)
                val x: Int = location[0]
                val y: Int = location[1]
                // A touch outside the view's screen bounds hides the keyboard. For an EditText at
                // (100, 400) measuring 200 by 50, a touch at rawY 460 is below 450, so the
                // keyboard closes and focus clears.
                if (ev.rawY < y || ev.rawY > y + currentFocus!!.measuredHeight || ev.rawX < x || ev.rawX > x + currentFocus!!.measuredWidth) {
                    manager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                    currentFocus.clearFocus()
                }
            }
        }

        // The touch is always passed on, so views still receive it after the keyboard handling.
        return super.dispatchTouchEvent(ev)
    }

    override fun onBackPressed() {
        // An expanded bottom sheet takes priority, and the press only collapses it without
        // counting toward exiting.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED else {
            // Two presses within 2000 ms finish the activity. A press at 10000 shows the toast,
            // one at 11500 finishes, but one at 12500 instead restarts the window and shows the
            // toast again.
            if (lastBackPressTime == 0L || System.currentTimeMillis() - lastBackPressTime > 2000) {
                lastBackPressTime = System.currentTimeMillis()
                toast(R.string.prompt_close_app)
                return
            } else {
                this.finish()
            }
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        // Mirrors the guarded registration in initDataBinding.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }


    /**
     * An event with toggle set applies its filter through the tab presenter and opens the sheet;
     * without toggle it only collapses the sheet.
     */
    @Subscribe
    fun onMessageEvent(event: InvoiceQuery) {
        if (event.toggle) {
            viewModel.tabPresenter.applyFilter(event)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

    }

    private fun checkInstallPermission() {
        // From Android O, installing an APK needs the per-app unknown-sources permission, so the
        // update check runs only once it is granted; older versions check straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (this.packageManager.canRequestPackageInstalls()) {
                checkForUpdate()
            } else {
                // On cancel nothing else happens, and the prompt shows again on the next resume.
                android.app.AlertDialog.Builder(this)
                        .setTitle(getString(R.string.prompt_tip))
                        .setMessage(getString(R.string.prompt_install_permission))
                        .setPositiveButton(getString(R.string.prompt_confirm)) { dialog, which -> openUnknownSourcesSettings() }
                        .setNegativeButton(getString(R.string.prompt_cancel)) { dialog, which -> }
                        .create()
                        .show()
            }

        } else checkForUpdate()
    }

    private fun checkForUpdate() {
        // The dialog is posted with runOnUiThread, so it reaches the main thread whatever thread
        // the response arrives on; the subscription is tied to disposables.
        ApiClient.Instance.api.checkUpdate().subscribe(Consumer<CommonRsp<RspCheckUpdate>> {
            // An update is offered only when the server's version_code is greater than the fixed
            // 15.
            if (it.data != null && it.data!!.version_code > 15)
                runOnUiThread({
                    AlertDialog.Builder(this)
                            .setTitle(R.string.prompt_update)
                            .setMessage(it.data!!.info)
                            .setPositiveButton(R.string.prompt_confirm, { dialog, which ->
                                dialog.dismiss()
                                // The download starts only after the user confirms, using the same
                                // response data that filled the dialog.
                                downloadUpdate(it.data!!)
                            })
                            .setNegativeButton(R.string.prompt_cancel,null)
                            .create()
                            .show()
                })

        }).addTo(disposables)


    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun openUnknownSourcesSettings() {
        // The package URI opens this app's own entry in the unknown-sources settings; request code
        // 1 is the code onActivityResult checks for.
        var packageURI = Uri.parse("package:$packageName")
        startActivityForResult(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI), 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from that settings screen starts the update check again; any other
        // result leaves it to the next resume.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            checkForUpdate()
        }
    }

    /**
     * Fetched lazily on the first progress callback and reused after that.
     */
    var notificationManager: NotificationManager? = null

    /**
     * Always 0, so every progress update replaces the same notification rather than stacking new
     * ones.
     */
    var notificationId: Int = 0

    /**
     * One builder is reused for every update, and its channel id is the one the progress callback
     * creates on Android O and later.
     */
    val updateNotificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(this, "update_channel")

    private fun downloadUpdate(info: RspCheckUpdate) {
        // The APK is saved to a fixed name in the app's external downloads directory, and forced
        // re-download fetches it again even when a file already exists there.
        FileDownloader.getImpl().create(info.url)
                .setPath(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).absolutePath + File.separator + "15fee.apk")
                .setForceReDownload(true)
                .setListener(object : FileDownloadListener() {
                    override fun warn(task: BaseDownloadTask) {

                    }

                    // Reads the whole downloaded file into memory, hashes it and compares the hex
                    // string with info.md5; only a match opens the installer, anything else shows
                    // the failure toast.
                    override fun completed(task: BaseDownloadTask) {
                        val fileInputStream = FileInputStream(File(task.path))
                        val buffer = ByteArray(fileInputStream.available())
                        fileInputStream.use { it.read(buffer) }

                        if (computeMd5Hex(buffer) == info.md5) {
                            val intent = Intent()
                            intent.setAction(Intent.ACTION_VIEW)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.setDataAndType(FileProvider.getUriForFile(
                                        applicationContext, "cn.weldato.invoiceexperts.provider",
                                        File(task.path)), "application/vnd.android.package-archive");
                            } else intent.setDataAndType(Uri.fromFile(File(task.path)), "application/vnd.android.package-archive");
                            intent.addCategory("android.intent.category.DEFAULT");
                            // Needed because the installer is started as a separate task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent)
                        } else {
                            this@MainActivity.toast(R.string.prompt_update_fail)
                        }
                    }

                    override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    }

                    override fun error(task: BaseDownloadTask, e: Throwable) {
                        // Any download error shows the same failure toast as an MD5 mismatch.
                        this@MainActivity.toast(R.string.prompt_update_fail)
                        e.printStackTrace()
                    }

                    override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    }

                    override fun connected(task: BaseDownloadTask?, etag: String?, isContinue: Boolean, soFarBytes: Int, totalBytes: Int) {
                    }

                    override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                        // On Android O and later a notification needs an existing channel, so
                        // update_channel is created at low importance the first time it is
                        // missing.
                        if (notificationManager == null) notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            if (notificationManager!!.getNotificationChannel("update_channel") == null) {
                                val notificationChannel = NotificationChannel("update_channel", "update_channel", NotificationManager.IMPORTANCE_LOW)
                                notificationManager!!.createNotificationChannel(notificationChannel)
                            }
                        }

                        updateNotificationBuilder
                                .setSmallIcon(R.mipmap.ic_launcher)
                                .setContentText("${soFarBytes / 1024 / 1024}Mb/${totalBytes / 1024 / 1024}Mb")

                        // The title turns to completed once every byte is received; until then it
                        // shows the in-progress text.
                        if (soFarBytes == totalBytes)
                            updateNotificationBuilder
                                    .setContentTitle(getString(R.string.prompt_completed))
                        else updateNotificationBuilder.setContentTitle(getString(R.string.prompt_update_process))
                        notificationManager!!.notify(notificationId, updateNotificationBuilder.build())
                    }

                    override fun blockComplete(task: BaseDownloadTask?) {
                        
                    }

                    override fun retry(task: BaseDownloadTask?, ex: Throwable?, retryingTimes: Int, soFarBytes: Int) {
                        
                    }

                }).start()
    }

    /**
     * Hashes the buffer with MD5 and builds a lowercase hex string two digits per byte, matching
     * the format compared against the server's md5 value.
     */
    private fun computeMd5Hex(buffer: ByteArray): String {

        try {
            val digest = MessageDigest.getInstance("MD5")
            digest.update(buffer)
            val builder = StringBuilder()
            for (b in digest.digest()) {
                // Kotlin bytes are signed, so adding 256 brings negatives into 0 to 255. Byte -1
                // becomes 255, giving ff, and byte 10 is padded to 0a.
                var i = b.toInt()
                if (i < 0) {
                    i += 256
                }
                if (i < 16) {
                    builder.append("0")
                }
                builder.append(Integer.toHexString(i))
            }
            return builder.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * These indices are the SparseArray keys and also match action codes 0 to 3 handled in
     * eventListener.
     */
    companion object {
        private const val FRAGMENT_INDEX_HOME = 0
        private const val FRAGMENT_INDEX_INVOICES = 1
        private const val FRAGMENT_INDEX_LIMIT_COUNT = 2
        private const val FRAGMENT_INDEX_PERSONAL = 3
    }

}
