package date.format

import android.content.Context
import localization.LocaleSettings
import java.util.Locale

/**
 * The words and date patterns that DateFormatterImpl shows dates with, from the app's strings, in
 * the locale of the locale settings.
 */
class DateFormatSettings(
    private val context: Context,
    private val localeSettings: LocaleSettings,
) {
    val locale: Locale
        get() = localeSettings.locale

    val todayText: String
        get() = context.getString(R.string.date_today)

    val tomorrowText: String
        get() = context.getString(R.string.date_tomorrow)

    /** The weekday, such as "Sunday". */
    val weekdayPattern: String
        get() = context.getString(R.string.date_pattern_weekday)

    /** The full date, such as "3 March 2024". */
    val datePattern: String
        get() = context.getString(R.string.date_pattern_date)

    /** The day and month, such as "3 March". */
    val dayPattern: String
        get() = context.getString(R.string.date_pattern_day)

    val monthPattern: String
        get() = context.getString(R.string.date_pattern_month)

    val yearPattern: String
        get() = context.getString(R.string.date_pattern_year)

    val timePattern: String
        get() = context.getString(R.string.date_pattern_time)

    /** A date of the current year in short words, such as "3 Mar". */
    val shortPattern: String
        get() = context.getString(R.string.date_pattern_short)

    /** A date of another year in short words, such as "3 Mar 2023". */
    val shortYearPattern: String
        get() = context.getString(R.string.date_pattern_short_year)
}
