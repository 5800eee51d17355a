package strings

import android.content.Context
import android.content.res.Resources

/**
 * Small string and hash helpers that the compiled code shares (R8 outlined them into one class):
 * message building, the data-class hash step and resource lookups.
 */
object ResourceStrings {

    /** The message prefix followed by the value, e.g. "Cannot create state for value: 13". */
    @JvmStatic
    fun appendInt(value: Int, prefix: String): String = prefix + value

    /** One data-class hash step for a Boolean field: (hash + the field's hash) * multiplier. */
    @JvmStatic
    fun mixHash(hash: Int, multiplier: Int, value: Boolean): Int = (hash + value.hashCode()) * multiplier

    /** A builder that already holds first followed by second, for the caller to append to. */
    @JvmStatic
    fun builderOf(first: String?, second: String?): StringBuilder = StringBuilder().append(first).append(second)

    /** The string resource id; message names the call for the non-null check the compiler put there. */
    @JvmStatic
    fun getString(context: Context, id: Int, message: String): String =
        checkNotNull(context.getString(id)) { message }

    @JvmStatic
    fun getString(resources: Resources, id: Int, message: String): String =
        checkNotNull(resources.getString(id)) { message }

    /** The app's resources (those the Application stores), for code that holds no context. */
    val resources: Resources
        get() = app.model.AppHelpers.resources!!

    /** The string [id] of the app's resources, formatted with [args]. */
    @JvmStatic
    fun getStringResourceFormat(id: Int, vararg args: Any?): String = resources.getString(id, *args)
}
