/*
 * A TextWatcher that calls onEmpty with null each time the text is null or blank after a change.
 * Any other edit is ignored.
 */
package app.ui.dates

import android.text.Editable
import android.text.TextWatcher
import java.util.Date

class EmptyTextWatcher(private val onEmpty: (Date?) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s.isNullOrBlank()) onEmpty(null)
    }
}
