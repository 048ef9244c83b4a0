package localization

import java.util.Locale

/**
 * The date pattern and locale that dates are shown in.
 */
interface OptionsProvider {
    fun pattern(): String

    fun locale(): Locale
}
