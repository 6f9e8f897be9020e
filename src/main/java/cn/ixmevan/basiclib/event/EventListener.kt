/*
 * Callback contract for receiving a single posted event.
 */
package cn.ixmevan.basiclib.event

interface EventListener {

    fun onEvent(event:Event)

}
