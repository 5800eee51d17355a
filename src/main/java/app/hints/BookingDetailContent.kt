package app.hints

/** An entry of the account menu (profile, help, SMS, payment, log out) or the error message shown in its place. */
abstract class BookingDetailContent
