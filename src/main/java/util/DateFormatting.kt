package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A publication date as the reader reports it, e.g. 2024-03-01.
 */
fun formatDate(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
