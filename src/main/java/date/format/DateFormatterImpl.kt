/*
 * Turns dates into locale-aware strings by picking a pattern from the settings and building a
 * fresh SimpleDateFormat for each call. The relative and absolute forms first check for today and
 * tomorrow, where they show the day text with a configured label, and otherwise fall back to
 * year-dependent or general date patterns. Month, time and weekday text also passes through
 * capitalize with the settings locale.
 */
package date.format

import app.date.DateFormatter
import dateutil.isToday
import dateutil.isTomorrow
import dateutil.toCalendar
import text.adjustForLocale as capitalize
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class DateFormatterImpl(
	val settings: DateFormatSettings
) : DateFormatter {

	override fun formatRelative(date: Date): String {
		// Today yields only the day text. Tomorrow yields tomorrowText, a comma and the day text.
		// Other dates in the current calendar year use shortPattern, and dates in any other year
		// use shortYearPattern.
		return when {
			date.isToday -> formatDay(date)
			date.isTomorrow -> "${settings.tomorrowText}, ${formatDay(date)}"
			// Only the year field is compared with the current default calendar, so a date next
			// January counts as another year.
			date.toCalendar().get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR) -> settings.formatThisYear(date)
			else -> settings.formatOtherYear(date)
		}
	}

	override fun formatAbsolute(date: Date): String {
		return when {
			date.isToday -> "${settings.todayText}, ${formatDay(date)}"
			date.isTomorrow -> "${settings.tomorrowText}, ${formatDay(date)}"
			else -> settings.formatPast(date)
		}
	}

	override fun formatDay(date: Date): String {
		return settings.formatDay(date)
	}

	override fun formatMonth(date: Date): String {
		return settings.formatMonth(date).capitalize(settings.locale)
	}

	override fun formatYear(date: Date): String {
		return settings.formatYear(date)
	}

	override fun formatTime(date: Date): String {
		return settings.formatTime(date).capitalize(settings.locale)
	}

	override fun formatWeekday(date: Date): String {
		return when {
			date.isToday -> settings.todayText
			date.isTomorrow -> settings.tomorrowText
			else -> settings.formatWeekday(date).capitalize(settings.locale)
		}
	}

	private fun DateFormatSettings.formatOtherYear(date: Date): String {
		return createFormatter(shortYearPattern).format(date)
	}

	private fun DateFormatSettings.formatThisYear(date: Date): String {
		return createFormatter(shortPattern).format(date)
	}

	private fun DateFormatSettings.formatPast(date: Date): String {
		return createFormatter(datePattern).format(date)
	}

	private fun DateFormatSettings.formatDay(date: Date): String {
		return createFormatter(dayPattern).format(date)
	}

	private fun DateFormatSettings.formatWeekday(date: Date): String {
		return createFormatter(weekdayPattern).format(date)
	}

	private fun DateFormatSettings.formatMonth(date: Date): String {
		return createFormatter(monthPattern).format(date)
	}

	private fun DateFormatSettings.formatTime(date: Date): String {
		return createFormatter(timePattern).format(date)
	}

	private fun DateFormatSettings.formatYear(date: Date): String {
		return createFormatter(yearPattern).format(date)
	}

	/**
	 * A new formatter is built on every call, so no SimpleDateFormat instance is shared between
	 * calls or threads.
	 */
	fun createFormatter(pattern: String): SimpleDateFormat {
		return SimpleDateFormat(pattern, settings.locale)
	}
}
