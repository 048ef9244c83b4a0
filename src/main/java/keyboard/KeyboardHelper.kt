/*
 * JvmName lets Java callers reach the function as KeyboardHelper.hideKeyboard.
 */
@file:JvmName("KeyboardHelper")

package keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard that view's window shows.
 */
fun hideKeyboard(context: Context, view: View) {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The view's window token picks which window's keyboard to hide. A flags value of 0 puts no
    // limit on which keyboard is hidden.
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}
