package localization

import java.util.Locale

/**
 * The locale the app formats its dates with: the device's.
 */
object LocaleSettings {
    val locale: Locale
        get() = Locale.getDefault()
}
