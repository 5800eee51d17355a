package app.phone

/** The phone number helper (parse, validate, split off the dial code) under the name the account forms import. */
typealias InputState = app.account2.PhoneNumberFormatter
