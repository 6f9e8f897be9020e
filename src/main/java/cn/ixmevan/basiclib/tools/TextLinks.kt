/*
 * A URL span that follows a click only when its filter returns true.
 */
package cn.ixmevan.basiclib.tools

import android.text.style.URLSpan
import android.view.View

open class TextLinks{
    class LinkSpan protected constructor() : URLSpan(null as String?) {

        /**
         * If this is still unset when a click arrives, the lateinit access throws.
         */
        lateinit var filter: LinkSpan.() -> Boolean

        override fun onClick(widget: View?) {
            if (filter())
                super.onClick(widget)
        }
    }
}
