/*
 * Declares TextView bindings that apply a WeaverArgs description, optionally with a format
 * argument, and that set a text colour.
 */
package cn.weldato.invoiceexperts.databinding.adapter

import android.databinding.BindingAdapter
import android.widget.TextView

interface StringWeaverAdapter {

    /**
     * Every field is mutable and has a default, so WeaverArgs() is valid and gives an empty text
     * with the range 0 to 0.
     */
    class WeaverArgs(var text: String = "", var start: Int = 0,

                     var end: Int = 0, var color: Int = 0,

                     var type: SpanType = SpanType.FOREGROUND) {

        enum class SpanType {
            FOREGROUND, BACKGROUND
        }
    }

    @BindingAdapter(value = ["formatArg", "weaver"], requireAll = false)
    fun setWeaver(view: TextView, formatArg: String?, weaver: WeaverArgs?)

    @BindingAdapter(value = ["android:textColor"], requireAll = false)
    fun setTextColor(view: TextView, color: Int)
}
