package app.resources

import android.content.Context
import android.content.res.Resources

/**
 * The app's context and resources under the name these screens import (the values BaseApplication stores in
 * [app.model.AppHelpers]), and the string look-up they share. Members of other libraries that the renamer put under
 * this name (Compose's composite key hash, the analytics service) are not this object's.
 */
object ResourceStrings {

    @JvmStatic
    val resources: Resources?
        get() = app.model.AppHelpers.resources

    @JvmStatic
    val context: Context
        get() = app.model.AppHelpers.context

    /** The string [id] of [resources]; [description] names the call in the null check of the original code. */
    @JvmStatic
    fun getString(resources: Resources?, id: Int, description: String): String =
        requireNotNull(resources) { description }.getString(id)
}
