/*
 * Formats dates with the provider's pattern and locale, then adjusts the text for that locale.
 */
package date.format2

import localization.OptionsProvider
import java.text.SimpleDateFormat
import java.util.Date
import text.adjustForLocale

class SimpleDateFormatter(
    private val localizationOptionsProvider: OptionsProvider,
) : DateFormatter {
    override fun format2(date: Date): String {
        // Any exception, such as an invalid pattern, yields an empty string instead.
        return kotlin.runCatching {
            val pattern = localizationOptionsProvider.pattern()
            val locale = localizationOptionsProvider.locale()

            SimpleDateFormat(pattern, locale).format(date).adjustForLocale(localizationOptionsProvider.locale())
        }.getOrDefault("")
    }
}
