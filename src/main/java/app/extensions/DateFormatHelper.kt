@file:JvmName("DateFormatHelper")

package app.extensions

import app.date.DateFormatter
import app.date.formatDate
import dates.DateStyle
import java.util.Date

/**
 * The date of a list item in the given style: the adapters get this as their date formatter,
 * bound to the screen's DateFormatter (function references naming DateFormatHelper.formatDateAs).
 */
fun DateFormatter.formatDateAs(dateStyle: DateStyle, date: Date): String = formatDate(dateStyle, date)
