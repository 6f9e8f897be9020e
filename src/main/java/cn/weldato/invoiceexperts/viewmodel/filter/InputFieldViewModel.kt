/*
 * Holds the bindable state of one text input field: label, hint, input type, length limit, enabled
 * flag and typed text, each in a SafeData holder seeded from the constructor. The click and focus
 * hooks are optional and start as null.
 */
package cn.weldato.invoiceexperts.viewmodel.filter

import android.content.Context
import android.text.InputType
import android.view.View
import cn.ixmevan.basiclib.livedata.SafeDataBoolean
import cn.ixmevan.basiclib.livedata.SafeDataInt
import cn.ixmevan.basiclib.livedata.SafeDataString
import cn.weldato.invoiceexperts.ui.helpers.TextHelper

class InputFieldViewModel(
    private val context: Context,
    label: String = "",
    hint: String = "",
    inputType: Int = InputType.TYPE_CLASS_TEXT,
    maxLength: Int = Int.MAX_VALUE,
    enabled: Boolean = true
) {

    val label = SafeDataString(label)
    val hint = SafeDataString(hint)
    val inputType = SafeDataInt(inputType)
    val text = SafeDataString()
    val enabled = SafeDataBoolean(enabled)
    /**
     * Defaults to Int.MAX_VALUE, so there is no practical length cap unless one is passed in.
     */
    val maxLength = SafeDataInt(maxLength)

    var onClick: (() -> Unit)? = null

    var onFocusChangeListener: View.OnFocusChangeListener? = null

    /**
     * Passes the current text to TextHelper.show using the stored context.
     */
    fun showText() {
        TextHelper.show(context, text.getStringValue())
    }

    companion object
}
