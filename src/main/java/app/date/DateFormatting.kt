package app.date

import dates.DateStyle
import java.util.Date

/**
 * Formats [date] in the given style with this formatter's patterns.
 */
fun DateFormatter.formatDate(dateStyle: DateStyle, date: Date): String = when (dateStyle) {
    DateStyle.Time -> formatTime(date)
    DateStyle.ShortReadable -> formatRelative(date)
    DateStyle.Readable -> formatAbsolute(date)
    DateStyle.LongReadable -> "${formatWeekday(date)} ${formatAbsolute(date)}"
    DateStyle.Newspaper -> formatDay(date)
    DateStyle.DayOfTheWeek -> formatWeekday(date)
    DateStyle.MonthYear -> "${formatMonth(date)} ${formatYear(date)}"
}

/**
 * The date of a newspaper issue: the weekday and the day.
 */
fun DateFormatter.formatIssueDate(date: Date): String = "${formatWeekday(date)} ${formatDay(date)}"
