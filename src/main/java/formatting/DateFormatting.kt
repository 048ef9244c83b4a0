package formatting

import app.date.DateFormatter
import dates.DateStyle
import java.util.Date
import app.date.formatDate as formatWith

/**
 * A date in the given style, as the app's date formatter writes it.
 */
fun DateFormatter.formatDate(style: DateStyle, date: Date): String = formatWith(style, date)
