package date.format

import com.google.android.gms.internal.cast.y_2
import app.date.DateFormatter
import dateutil.isToday
import dateutil.isTomorrow
import dateutil.toCalendar
import strings.capitalize
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class DateFormatterImpl(
	val settings: y_2
) : DateFormatter {

	/**
	 * Checks run in order: today, tomorrow, same calendar year, then any other year. A past date
	 * in the current year also takes the same-year branch.
	 */
	override fun formatRelative(date: Date): String {
		return when {
			date.isToday -> formatDay(date)
			date.isTomorrow -> "${settings.m()}, ${formatDay(date)}"
			date.toCalendar().get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR) -> settings.formatThisYear(date)
			else -> settings.formatOtherYear(date)
		}
	}

	/**
	 * Unlike formatRelative, every date that is neither today nor tomorrow uses one pattern, past
	 * or future.
	 */
	override fun formatAbsolute(date: Date): String {
		return when {
			date.isToday -> "${settings.l()}, ${formatDay(date)}"
			date.isTomorrow -> "${settings.m()}, ${formatDay(date)}"
			else -> settings.formatPast(date)
		}
	}

	override fun formatDay(date: Date): String {
		return settings.formatDay(date)
	}

	override fun formatMonth(date: Date): String {
		// Month, time and weekday output is capitalized with the same settings value the
		// formatters use; day and year output is not.
		return settings.formatMonth(date).capitalize(settings.a())
	}

	override fun formatYear(date: Date): String {
		return settings.formatYear(date)
	}

	override fun formatTime(date: Date): String {
		return settings.formatTime(date).capitalize(settings.a())
	}

	override fun formatWeekday(date: Date): String {
		return when {
			date.isToday -> settings.l()
			date.isTomorrow -> settings.m()
			else -> settings.formatWeekday(date).capitalize(settings.a())
		}
	}

	/**
	 * Each call builds a new SimpleDateFormat. That class is not thread-safe, so no instance is
	 * shared between calls.
	 */
	private fun y_2.formatOtherYear(date: Date): String {
		return createFormatter(i()).format(date)
	}

	private fun y_2.formatThisYear(date: Date): String {
		return createFormatter(k()).format(date)
	}

	private fun y_2.formatPast(date: Date): String {
		return createFormatter(d()).format(date)
	}

	private fun y_2.formatDay(date: Date): String {
		return createFormatter(j()).format(date)
	}

	private fun y_2.formatWeekday(date: Date): String {
		return createFormatter(c()).format(date)
	}

	private fun y_2.formatMonth(date: Date): String {
		return createFormatter(e()).format(date)
	}

	private fun y_2.formatTime(date: Date): String {
		return createFormatter(h()).format(date)
	}

	private fun y_2.formatYear(date: Date): String {
		return createFormatter(g()).format(date)
	}

	/**
	 * Patterns come from settings, so an invalid pattern throws IllegalArgumentException here when
	 * first used.
	 */
	fun createFormatter(pattern: String): SimpleDateFormat {
		return SimpleDateFormat(pattern, settings.a())
	}
}
