package datetime

/**
 * The date-and-time source of the booking date selection (DI 85). The booking view model
 * (app.booking.BookingViewModel) is handed one, but reads the current time with LocalDateTime.now()
 * itself, so nothing is called on it.
 */
class DateTimeProvider
