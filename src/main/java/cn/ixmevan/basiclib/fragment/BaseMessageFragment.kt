package cn.ixmevan.basiclib.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.ixmevan.basiclib.event.Event
import cn.ixmevan.basiclib.event.EventListener
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * Builds its view in createView and hands every event of its view model first to handleMessage
 * and, when that does not take it, to the message listener.
 */
abstract class BaseMessageFragment<T : BaseAndroidViewModel> : Fragment() {

    /**
     * Must be available by onCreate, which subscribes to it before any view exists.
     */
    abstract var mBaseViewModel: T

    val disposables = CompositeDisposable()

    /**
     * With the cache on, the view built first is handed back each time the view is created again.
     */
    open val isViewCacheEnabled: Boolean = false

    /**
     * With this on, the view leaves room for the status bar.
     */
    open val isStatusBarEnabled: Boolean = false

    private var cachedView: View? = null

    abstract fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    open val messageListener: EventListener? = null

    /**
     * Returns true when the event was handled here.
     */
    open fun handleMessage(message: Event): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disposables.add(mBaseViewModel.observe().subscribe {
            // FINISH closes the host activity, if attached, and skips handleMessage and the
            // listener.
            if (it.actionCode == BaseAndroidViewModel.FINISH) activity?.finish()
            else if (!handleMessage(it)) messageListener?.onEvent(it)
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With the cache on, a view built earlier is reused instead of calling createView again.
        val view = cachedView ?: createView(inflater, container, savedInstanceState)
        (view.parent as? ViewGroup)?.removeView(view)
        view.fitsSystemWindows = isStatusBarEnabled
        // The cached view outlives onDestroyView and is held until the fragment itself is
        // released.
        if (isViewCacheEnabled) cachedView = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so the view model's onCreate can run more than once per
        // fragment.
        mBaseViewModel.onCreate()
    }

    override fun onStart() {
        super.onStart()
        mBaseViewModel.onStart()
    }

    override fun onResume() {
        super.onResume()
        mBaseViewModel.onResume()
        mBaseViewModel.refreshIfNeeded()
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy stops events arriving while the fragment tears down.
        disposables.dispose()
        super.onDestroy()
    }
}
