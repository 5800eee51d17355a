package app.time

/** The recurring-ride card mapper, under the name the next-events view model imports. */
typealias DayOfWeekFormatter = format.DayOfWeekFormatter
