package localization

import java.util.Locale

/**
 * The locale the app formats its texts and dates in: the device's current one.
 */
object LocaleSettings {
    val locale: Locale
        get() = Locale.getDefault()
}
