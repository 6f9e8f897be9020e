/*
 * Base event carrying an integer action code and an optional payload.
 */
package cn.ixmevan.basiclib.event

open class Event(val actionCode: Int, val extra: Any? = null) {

    companion object {}
}
