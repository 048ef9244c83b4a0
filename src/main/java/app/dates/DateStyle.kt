package app.dates

/**
 * How a date is written on screen; the date formatter picks the pattern for each style.
 */
enum class DateStyle {
    Time,
    ShortReadable,
    Readable,
    LongReadable,
    Newspaper,
    DayOfTheWeek,
    MonthYear,
}
