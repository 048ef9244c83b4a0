/*
 * Navigation arguments of the selector dialog, rebuilt from a SavedStateHandle. Its one argument,
 * type, must be present and non-null, or an IllegalArgumentException is thrown.
 */
package args

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * type is the selector's value: "publications" or "regions".
 */
data class SelectorDialogArgs(
    val type: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectorDialogArgs {
            val __type: String?
            if (savedStateHandle.contains("type")) {
                __type = savedStateHandle["type"]
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return SelectorDialogArgs(__type)
        }
    }
}
