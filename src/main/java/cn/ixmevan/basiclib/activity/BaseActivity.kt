package cn.ixmevan.basiclib.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import cn.ixmevan.basiclib.event.Event
import cn.ixmevan.basiclib.event.EventListener
import cn.ixmevan.basiclib.viewmodel.BaseAndroidViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * Binds the screen in initDataBinding, then hands every event of its view model first to onEvent
 * and, when that does not take it, to the message listener.
 */
abstract class BaseActivity<T : BaseAndroidViewModel> : AppCompatActivity() {

    val disposables = CompositeDisposable()

    abstract fun getBaseViewModel(): BaseAndroidViewModel?

    abstract fun initDataBinding()

    open fun getMessageListener(): EventListener? = null

    /**
     * Returns true when the event was handled here.
     */
    open fun onEvent(message: Event): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is set up before the view model is read, so a subclass can create its view
        // model there.
        initDataBinding()
        // With a null view model, the subscription and all lifecycle forwarding are skipped.
        getBaseViewModel()?.let { viewModel ->
            disposables.add(viewModel.observe().subscribe {
                // FINISH closes the screen directly and never reaches onEvent or the listener.
                if (it.actionCode == BaseAndroidViewModel.FINISH) finish()
                else if (!onEvent(it)) getMessageListener()?.onEvent(it)
            })
            // The subscription comes first, so events sent during the view model's onCreate
            // already reach this screen.
            viewModel.onCreate()
        }
    }

    override fun onStart() {
        super.onStart()
        getBaseViewModel()?.onStart()
    }

    override fun onResume() {
        super.onResume()
        getBaseViewModel()?.onResume()
        getBaseViewModel()?.refreshIfNeeded()
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy stops events arriving while the screen tears down.
        disposables.dispose()
        super.onDestroy()
    }
}
