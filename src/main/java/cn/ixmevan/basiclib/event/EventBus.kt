package cn.ixmevan.basiclib.event

import io.reactivex.g_2

/**
 * Source of events: post pushes one event, and observe returns a stream of them.
 */
interface EventBus {

    fun post(event:Event)

    fun clear()

    fun observe():g_2<Event>

}
