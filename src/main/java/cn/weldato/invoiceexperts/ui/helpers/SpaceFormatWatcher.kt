package cn.weldato.invoiceexperts.ui.helpers

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.widget.EditText

/**
 * 大额卡号分段插入空格
 */
class SpaceFormatWatcher @JvmOverloads constructor(private val editText: EditText,
                                                   private val groupSize: Int = defaultGroupSize) : TextWatcher {

    //Reused between edits so that no new string object is built on every change
    private val buffer = StringBuffer()
    private var beforeLength: Int = 0
    private var afterLength: Int = 0
    private var beforeDigitCount: Int = 0
    private var afterDigitCount: Int = 0
    private var cursorPosition: Int = 0
    private var selectionBefore: Int = 0
    private var spaceCount = 0

    //Whether the cursor has to be shifted after formatting, and by how many characters
    private var cursorShifted: Boolean = false
    private var cursorShift: Int = 0

    //Set when a single edit inserted at least a whole group of characters
    private var hasGroupChange: Boolean = false
    private var groupChangeCount: Int = 0

    /**
     * Set when the text has to be reformatted; the next change, made by the reformatting itself, resets it to false
     */
    private var needsFormat: Boolean = false

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        beforeLength = s.length
        // Counts only non-space characters, so adding or removing spaces alone does not change it.
        beforeDigitCount = s.toString().replace(" ".toRegex(), "").length
        selectionBefore = editText.selectionEnd
        // The buffer is cleared here, before the edit, so afterTextChanged always starts from an
        // empty buffer.
        if (buffer.length > 0) {
            buffer.delete(0, buffer.length)
        }
        spaceCount = 0
        var i = 0
        while (i < s.length) {
            if (s[i] == ' ') {
                spaceCount++
            }
            ++i
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        afterLength = s.length
        afterDigitCount = s.toString().replace(" ".toRegex(), "").length
        //If at least a whole group was inserted at once, the cursor has to be repositioned after formatting
        if (groupSize < 2 || count < groupSize) {
            hasGroupChange = false
            groupChangeCount = 0
        } else {
            hasGroupChange = true
            groupChangeCount = count
        }

        //This change comes from our own reformatting: skip it to avoid an infinite loop
        if (needsFormat) {
            needsFormat = false
            return
        }
        //1. The text is too short to need a space
        if (afterLength <= groupSize - 1) {
            needsFormat = false
            return
        }
        //2. Both the total length and the number of non-space characters are unchanged
        if (beforeLength == afterLength && beforeDigitCount == afterDigitCount) {
            needsFormat = false
            return
        }
        //Mark here: it requires reformatting, to release this mark after the operation completes
        needsFormat = true
        // A single-character deletion never shifts the cursor here; landing on a space is handled
        // in afterTextChanged instead.
        if (before == 1 && count == 0) {
            //Delete the operation
            cursorShifted = false
        } else {
            // Expected non-space count is the old count minus removed plus inserted characters; a
            // mismatch means spaces were part of the edit, so the cursor must be moved.
            cursorShifted = (beforeLength - spaceCount) - before + count != afterDigitCount //True when the cursor has to move
        }

        //Extra cursor shift to apply after formatting
        if (cursorShifted) {
            // Example: old text "1234 5", pasting "6 7" at the end gives expected 5 - 0 + 3 = 8
            // but 7 real characters, so the shift is -1.
            cursorShift = afterDigitCount - ((beforeLength - spaceCount) - before + count)
        } else {
            cursorShift = 0
        }

    }

    override fun afterTextChanged(s: Editable) {
        if (!needsFormat) {
            return
        }
        //Record when changes the position of the cursor
        cursorPosition = editText.selectionEnd
        //Remove the existing spaces before inserting them again
        buffer.append(s.toString().replace(" ", ""))
        var i = 0
        var index = 0
        while (index < buffer.length) {
            // Spaces go after every groupSize characters, counting earlier spaces: with groupSize
            // 4 they land at indexes 4, 9 and 14, giving "1234 5678 9012".
            if (index == groupSize * (i + 1) + i) {
                buffer.insert(index, ' ')
                i++
            }
            ++index
        }

        if (hasGroupChange) {

            // A whole group was inserted at once: move past the spaces added inside it
            cursorPosition += (groupChangeCount / groupSize)

            // Only used for the change that set it
            hasGroupChange = false
        } else if (cursorShifted) {
            cursorPosition += cursorShift
        } else if (cursorPosition % (groupSize + 1) == 0) {
            // If the cursor is exactly on a space, move it after or before the space depending on the edit direction
            if (selectionBefore <= cursorPosition) {
                ++cursorPosition
            } else {
                --cursorPosition
            }
        }

        val formattedText = buffer.toString()
        // Clamp so the saved position is never outside the rebuilt text, whichever shift was
        // applied.
        if (cursorPosition > formattedText.length) {
            cursorPosition = formattedText.length
        } else if (cursorPosition < 0) {
            cursorPosition = 0
        }

        // This replace fires the watcher again; needsFormat is still true here, so that nested
        // onTextChanged clears it and returns without reformatting.
        s.replace(0, s.length, formattedText)

        //光标移到最后，防止修改删除错位
        val text = editText.text
        cursorPosition = s.length
        Selection.setSelection(text, cursorPosition)
    }

    companion object {
        private val defaultGroupSize = 4

        /**
         * Same grouping as the watcher, for text set without typing; an empty string is returned
         * unchanged.
         */
        fun insertSpaces(string: String, groupSize: Int = defaultGroupSize): String {
            val buffer = StringBuffer(string)
            var idx = 0
            var i = 0
            while (i < buffer.length) {
                if (i == groupSize * (idx + 1) + idx) {
                    buffer.insert(i, ' ')
                    idx++
                }
                ++i
            }
            return buffer.toString()
        }
    }
}
