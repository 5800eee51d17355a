package app.core

// The application-context holder (app.availability3.AppContextHolder: `context`, the context BaseApplication stores
// before any screen runs) under the names the booking, account, about and sign-in screens use.
typealias AppContext = app.availability3.AppContextHolder
typealias ContextHolder = app.availability3.AppContextHolder
typealias ContextProvider = app.availability3.AppContextHolder
