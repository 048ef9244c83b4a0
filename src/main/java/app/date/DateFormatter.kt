/*
 * Turns a Date into display text, with one method for each form: relative, absolute, day, month,
 * year, time and weekday.
 */
package app.date

import java.util.Date

interface DateFormatter {
    fun formatRelative(date: Date) : String
    fun formatAbsolute(date: Date) : String
    fun formatDay(date: Date) : String
    fun formatMonth(date: Date) : String
    fun formatYear(date: Date) : String
    fun formatTime(date: Date) : String

    fun formatWeekday(date: Date) : String
}
