package inputs

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import java.util.Date

/**
 * Runs the keyword update with the field's text on the search action only.
 */
class WebAdvertisementsSearchEditorActionListener(
    private val updateKeyword: (String) -> Unit
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        val search = actionId == EditorInfo.IME_ACTION_SEARCH
        if (search) updateKeyword(view.text.toString())
        return search
    }
}

/**
 * Clearing the field clears the keyword; other edits wait for the search action.
 */
class WebAdvertisementsSearchTextWatcher(
    private val updateKeyword: (String) -> Unit
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s.isNullOrBlank()) updateKeyword("")
    }
}

/**
 * The search icon searches for the field's current text.
 */
class WebAdvertisementsSearchIconClickListener(
    private val layout: TextInputLayout,
    private val action: Int,
    private val updateKeyword: (String) -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) {
        updateKeyword(layout.editText?.text?.toString().orEmpty())
    }
}

/**
 * A click on the field opens the picker; a click on the end icon clears a set date and otherwise
 * opens the picker too.
 */
fun TextInputLayout.bindDatePicker(
    openDatePicker: () -> Unit,
    clearDate: () -> Unit,
    currentDate: () -> Date?,
) {
    val listener = View.OnClickListener { view ->
        if (view !is ImageButton || currentDate() == null) openDatePicker() else clearDate()
    }
    setEndIconOnClickListener(listener)
    editText?.setOnClickListener(listener)
}
