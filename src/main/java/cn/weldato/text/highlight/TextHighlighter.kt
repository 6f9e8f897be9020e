/*
 * Formats a TextView's current text and then colours part of it. setWeaver treats the shown text
 * as a format pattern and caches it under the formatArgTag view tag so later calls can reuse it.
 * It substitutes s, or else the weaver text, into %1$s. When weaverArgs is given, it then wraps
 * the result in a foreground or background colour span.
 */
package cn.weldato.text.highlight

import android.support.v4.content.ContextCompat
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.BackgroundColorSpan
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import cn.weldato.invoiceexperts.R
import cn.weldato.invoiceexperts.databinding.adapter.StringWeaverAdapter
import cn.weldato.invoiceexperts.databinding.adapter.StringWeaverAdapter.WeaverArgs

class TextHighlighter : StringWeaverAdapter {

    override fun setWeaver(textView: TextView, s: String?, weaverArgs: WeaverArgs?) {
        // With empty text there is nothing to format or highlight, so the view is left untouched.
        if (TextUtils.isEmpty(textView.text)) {
            return
        }
        var sequence: CharSequence? = textView.text
        //第一步，格式化文本
        if (null != s || (null != weaverArgs && weaverArgs.text.isNotEmpty())) {
            var formatStr = textView.getTag(R.id.formatArgTag) as? String
            // The tag keeps the pattern after the text has been replaced, and it is refreshed
            // whenever the shown text still contains %1$s. For example, "Total %1$s" with s "12"
            // shows "Total 12". A later call with "30" then reformats the cached pattern to "Total
            // 30".
            if (null == formatStr || (sequence?.contains("%1\$s") == true)) {
                textView.setTag(R.id.formatArgTag, sequence.toString())
                formatStr = sequence?.toString()
            }
            sequence = if (null != formatStr) {
                String.format(formatStr, s ?: weaverArgs?.text)
            } else {
                s
            }
        }

        //第二步，设置文字颜色或背景颜色
        if (null != weaverArgs) {
            val span: CharacterStyle = if (weaverArgs.type == WeaverArgs.SpanType.FOREGROUND) {
                ForegroundColorSpan(ContextCompat.getColor(textView.context, weaverArgs.color))
            } else {
                BackgroundColorSpan(ContextCompat.getColor(textView.context, weaverArgs.color))
            }

            val spannableStringBuilder = SpannableStringBuilder(sequence)

            if (!weaverArgs.text.isNullOrEmpty()) {
                // Only the first occurrence found by indexOf is coloured. If the weaver text is
                // absent, the caller's start and end are used instead.
                if (sequence!!.contains(weaverArgs.text)) {
                    spannableStringBuilder.setSpan(span,
                            sequence.indexOf(weaverArgs.text),
                            sequence.indexOf(weaverArgs.text) + weaverArgs.text!!.length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                } else {
                    spannableStringBuilder.setSpan(span,
                            weaverArgs.start,
                            weaverArgs.end,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                }

            } else {
                spannableStringBuilder.setSpan(span,
                        weaverArgs.start,
                        weaverArgs.end,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }

            sequence = spannableStringBuilder
        }

        textView.text = sequence
    }

    override fun setTextColor(textView: TextView, color: Int) {
        textView.setTextColor(color)
    }

    companion object
}
