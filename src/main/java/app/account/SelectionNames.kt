package app.account

/** The logbook's screen mode (plain list or picking entries), under the names its screens use. */
typealias RegistrationState = app.selection.SelectionMode
typealias EntryState = app.selection.SelectionMode

/**
 * The logbook's view model under the name its lifecycle helpers use: they read its [LogbookViewModel.events] (the
 * screen-mode changes) and call its [LogbookViewModel.setMode].
 */
typealias ProductListProvider = LogbookViewModel
