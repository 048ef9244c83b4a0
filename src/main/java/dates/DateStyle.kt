package dates

/**
 * How a date is shown.
 */
enum class DateStyle {
    /** The date in words, such as "3 March 2024". */
    Readable,

    /** The date in short words, such as "3 mrt". */
    ShortReadable,

    /** The weekday and date in words, such as "Sunday 3 March 2024". */
    LongReadable,

    /** The weekday, or today/tomorrow. */
    DayOfTheWeek,

    /** Month and year, such as "March 2024". */
    MonthYear,

    /** A newspaper issue's date. */
    Newspaper,

    /** The time of day, such as "14:05". */
    Time,
}
