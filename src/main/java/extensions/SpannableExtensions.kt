package extensions

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Appends the text with the span covering just that text.
 */
fun SpannableStringBuilder.appendSpan(text: CharSequence, span: Any): SpannableStringBuilder =
    append(text, span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
