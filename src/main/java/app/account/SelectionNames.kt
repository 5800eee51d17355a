package app.account

/** The logbook's screen mode (plain list or picking entries), under the names its screens use. */
typealias RegistrationState = app.selection.SelectionMode
typealias EntryState = app.selection.SelectionMode
