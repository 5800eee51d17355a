package app.strings

import android.content.Context
import android.content.res.Resources

/**
 * The app's context and resources under the name these screens import (the values BaseApplication stores in
 * [app.model.AppHelpers]), with the string look-ups and label building they share.
 */
object ResourceStrings {

    @JvmStatic
    val resources: Resources?
        get() = app.model.AppHelpers.resources

    @JvmStatic
    val context: Context
        get() = app.model.AppHelpers.context

    @JvmStatic
    val appContext: Context?
        get() = app.model.AppHelpers.context

    /** The string [id] of [resources]; [description] names the call in the null check of the original code. */
    @JvmStatic
    fun getString(resources: Resources?, id: Int, description: String): String =
        requireNotNull(resources) { description }.getString(id)

    /** As [getString]: the string [id] of [resources], which must be there. */
    @JvmStatic
    fun requireString(resources: Resources?, id: Int, description: String): String = getString(resources, id, description)

    /** [prefix] followed by [value], e.g. "Monitor #" and a number. */
    @JvmStatic
    fun formatLabel(value: Any?, prefix: String): String = prefix + value
}
