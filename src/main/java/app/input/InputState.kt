package app.input

/** The phone number helper (parse, validate, split off the dial code) that forms and view models check phone fields with. */
typealias InputState = app.account2.PhoneNumberFormatter
