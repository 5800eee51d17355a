package core

import android.content.Context

/** The application context (app.availability3.AppHelpers.appContext), under the name the trip points read it by. */
val appContext: Context?
    get() = app.availability3.AppHelpers.appContext
