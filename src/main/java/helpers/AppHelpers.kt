package helpers

/** The app-wide holder of the application context and resources, under the name the application class uses. */
typealias AppHelpers = app.model.AppHelpers
