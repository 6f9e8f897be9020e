/*
 * Contract for posting events, clearing them, and observing them as an RxJava stream.
 */
package cn.ixmevan.basiclib.event

import io.reactivex.Observable

interface EventBus {

    fun post(event:Event)

    fun clear()

    fun observe():Observable<Event>

}
