package app.favorites

/**
 * The rental operations of a booking (access check, damage report, payment status, lock toggle), under the name
 * the rental view models use: [BookingRepository] (DI provider 58).
 */
typealias RentalBookingChecker = BookingRepository
