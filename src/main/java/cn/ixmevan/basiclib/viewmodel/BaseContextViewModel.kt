/*
 * Base for view models that hold a Context rather than an Application and send UI events to a
 * single listener through an Rx Observable. observe() stores the emitter once it is subscribed,
 * and post() pushes events into it. release() unregisters from the greenrobot bus and disposes the
 * shared subscriptions, so the owner should call it when done.
 */
package cn.ixmevan.basiclib.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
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

abstract class BaseContextViewModel(val context: Context) : EventBus {
    companion object

    /**
     * Each new subscription to observe() replaces the stored emitter, so only the latest
     * subscriber gets posts.
     */
    protected fun setEmitter(emitter: ObservableEmitter<Event>?) {
        this.emitter = emitter
    }

    @Subscribe
    fun onEventRefresh(event: RefreshEvent) {
        refreshPending = true
    }

    /**
     * Returns false unless overridden, and then release() skips the bus check entirely.
     */
    protected open fun isSubscribeEnabled() = subscribeEnabled

    private var emitter: ObservableEmitter<Event>? = null

    private var subscribeEnabled = false

    private var refreshPending = true

    /**
     * Subclasses add their subscriptions here. release() disposes them all at once, and after that
     * the CompositeDisposable disposes anything added to it right away.
     */
    protected val disposables: CompositeDisposable = CompositeDisposable()

    fun release() {
        // Unregister from the event bus and dispose pending subscriptions
        if (isSubscribeEnabled() && org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
        }
        // This guards against calling release() more than once.
        if (!disposables.isDisposed)
            disposables.dispose()
    }


    /**
     * With no current subscriber the event is silently dropped.
     */
    override fun post(message: Event) {
        emitter?.onNext(message)
    }


    override fun observe(): Observable<Event> = Observable.create(ObservableOnSubscribe { setEmitter(it) })

    override fun clear() {

    }

    protected fun startActivityWithData(clazz: Class<out Activity>, vararg data: Pair<String, Any?>) {
        val intent = Intent(context, clazz)
        // NEW_TASK is needed because the context may not be an Activity, such as an Application
        // context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // For example, Pair("id", 5) goes in as an Int extra, and Pair("user", null) adds nothing.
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
                    // Null and unsupported types are skipped silently, and Parcelable takes
                    // precedence over Serializable.
                    if (pair.second is Parcelable)
                        intent.putExtra(pair.first,pair.second as Parcelable)
                    else if (pair.second is Serializable)
                        intent.putExtra(pair.first,pair.second as Serializable)
                }
            }
        }
        context.startActivity(intent)
    }
}
