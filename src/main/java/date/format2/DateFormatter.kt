/*
 * Declares one operation that turns a Date into display text.
 */
package date.format2

import java.util.Date

interface DateFormatter {
    fun format2(date: Date): String
}
