package app.availability3

import android.content.res.Resources

/** The application's resources under the name the account menu and the unlock screen read them by. */
object AppResources {
    @JvmStatic
    val resources: Resources
        get() = app.model.AppHelpers.resources
}

/** The application context under the name the transit label helpers read it by. */
typealias AppContext = AppContextHolder

/** The same resources under the name the formatters read them by. */
typealias ResourcesHolder = AppResources
