package app.schedule

/** The recurring-ride card mapper, under the name the ride-sharing communities view model imports. */
typealias DayOfWeekFormatter = format.DayOfWeekFormatter
