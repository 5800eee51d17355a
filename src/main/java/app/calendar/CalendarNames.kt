package app.calendar

// app/calendar/CalendarDay.kt is a copy of the calendar library's CalendarDay (com.kizitonwose.calendar:core, in the
// build); the calendar screens name the library's day and day position under this package.
typealias CalendarDay = com.kizitonwose.calendar.core.CalendarDay
