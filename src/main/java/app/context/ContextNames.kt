package app.context

/** The application-context holder (app.availability3.AppContextHolder) under the name the map and ride screens use. */
typealias AppContextHolder = app.availability3.AppContextHolder
