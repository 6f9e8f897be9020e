package cn.ixmevan.basiclib.viewmodel

import android.app.Activity
import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import cn.ixmevan.basiclib.event.Event
import cn.ixmevan.basiclib.event.EventBus
import cn.ixmevan.basiclib.refresh.RefreshEvent

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.CompositeDisposable

import java.io.Serializable

import org.greenrobot.eventbus.Subscribe

abstract class BaseAndroidViewModel(app: Application) : AndroidViewModel(app), EventBus {
    companion object {
        const val FINISH = -1
        const val HIDE_LOADING = -7
    }

    /**
     * Each subscription to observe() replaces this, so only the latest subscriber receives posts.
     */
    private var emitter: ObservableEmitter<Event>? = null

    /**
     * Must be set through setDataBundle before subclasses read it, otherwise the lateinit access
     * throws.
     */
    protected lateinit var mDataBundle: Bundle

    fun setDataBundle(dataBundle: Bundle) {
        mDataBundle = dataBundle
    }

    /**
     * Both registration and unregistration check this, so subclasses override it to opt in to
     * event bus delivery.
     */
    protected open fun isSubscribeEnabled() = subscribeEnabled



    open fun registerEventBus() {
        // Register with the event bus once, if subscribing is enabled
        if (isSubscribeEnabled() && !org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this)
        }
    }

    @Subscribe
    fun changeRefreshState(event: RefreshEvent){
        // Only marks the refresh, so several events before the next refreshIfNeeded still cause
        // one load.
        refreshPending = true
    }

    open fun refreshIfNeeded(){
        if (refreshPending){
            // Cleared before loading, so an event arriving during loadData sets the flag again and
            // triggers another reload.
            refreshPending = false
            loadData()
        }
    }

    private var subscribeEnabled = false

    /**
     * Starts false, so refreshIfNeeded does nothing until a RefreshEvent arrives.
     */
    private var refreshPending = false

    open fun loadData(){

    }

    open fun onActivated() {

    }

    /**
     * Screen hooks, run by the screen that holds this view model: onCreate once its views are bound
     * and it listens to observe(), onStart and onResume at each start and resume.
     */
    open fun onCreate() {
    }

    open fun onStart() {
    }

    open fun onResume() {
    }

    /**
     * Asks the screen that listens to observe() to close.
     */
    fun finish() {
        post(Event(FINISH))
    }

    fun hideLoading() {
        post(Event(HIDE_LOADING))
    }

    fun showLoadingState() {
        post(Event(-4))
    }

    fun showError(error: Throwable) {
        // Throwable.message can be null, so the event may carry no text.
        post(Event(-5, error.message))
    }

    fun showFailure() {
        post(Event(-3))
    }

    protected fun showEmptyState() {
        post(Event(-127))
    }

    override fun post(message: Event) {
        // Events posted before anyone subscribes to observe() are dropped.
        emitter?.onNext(message)
    }


    override fun observe(): Observable<Event> = Observable.create(ObservableOnSubscribe { emitter = it })

    override fun onCleared() {
        super.onCleared()
        // Unregister from the event bus and dispose pending subscriptions
        if (isSubscribeEnabled() && org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
        }
        if (!disposables.isDisposed)
            disposables.dispose()
    }

    val disposables: CompositeDisposable = CompositeDisposable()

    fun startActivityWithData(clazz: Class<out Activity>, vararg data: Pair<String, Any?>){

        val application = getApplication<Application>()

        val intent = Intent(application, clazz)
        // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK, because
        // it is not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        data.forEach { pair ->
            when (pair.second) {
                is Boolean -> intent.putExtra(pair.first, pair.second as Boolean)
                is Byte -> intent.putExtra(pair.first, pair.second as Byte)
                is Int -> intent.putExtra(pair.first, pair.second as Int)
                is Short -> intent.putExtra(pair.first, pair.second as Short)
                is Long -> intent.putExtra(pair.first, pair.second as Long)
                is Float -> intent.putExtra(pair.first, pair.second as Float)
                is Double -> intent.putExtra(pair.first, pair.second as Double)
                is Char -> intent.putExtra(pair.first, pair.second as Char)
                is String -> intent.putExtra(pair.first, pair.second as String)
                else -> {
                    // Null and unsupported types are skipped silently; a value that is both
                    // Serializable and Parcelable goes in as Parcelable, which writes its value.
                    if (pair.second is Parcelable)
                        intent.putExtra(pair.first,pair.second as Parcelable)
                    else if (pair.second is Serializable)
                        intent.putExtra(pair.first,pair.second as Serializable)
                }
            }
        }
        application.startActivity(intent)

    }

    override fun clear() {

    }

}
