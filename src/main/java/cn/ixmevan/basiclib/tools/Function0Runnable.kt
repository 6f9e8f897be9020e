/*
 * Wraps a no-argument lambda as a Runnable whose run calls it.
 */
package cn.ixmevan.basiclib.tools

internal class Function0Runnable(private val block: () -> Unit):Runnable{
    override fun run() {
        block()
    }

}
