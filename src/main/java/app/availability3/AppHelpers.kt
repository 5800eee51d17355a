package app.availability3

import android.content.Context
import android.content.res.Resources

/**
 * The app-wide context and resources under the name many screens import, with the string look-ups they share.
 * The values are the ones BaseApplication.onCreate stores in [app.model.AppHelpers] before any screen runs.
 * (The Google Play services parcel-reading members that R8 merged into this name are the library's
 * SafeParcelReader, not this object's.)
 */
object AppHelpers {

    /** The application's resources. */
    @JvmStatic
    val resources: Resources
        get() = app.model.AppHelpers.resources

    /** The application's resources, for callers that treat them as optional. */
    @JvmStatic
    val applicationResources: Resources?
        get() = app.model.AppHelpers.resources

    /** The application context. */
    @JvmStatic
    val appContext: Context?
        get() = app.model.AppHelpers.context

    /** The application context (the same as [appContext]). */
    @JvmStatic
    val context: Context?
        get() = app.model.AppHelpers.context

    /** The string with resource id [id]. */
    @JvmStatic
    fun getStringResource(id: Int): String = resources.getString(id)

    /** The string with resource id [id], its placeholders filled with [args]. */
    @JvmStatic
    fun getFormattedString(id: Int, vararg args: Any?): String = resources.getString(id, *args)

    /**
     * The bundled font set the app theme builds its font family from (app.theme2.AppTheme.createFontFamily);
     * the application stores it at start.
     */
    internal var preferenceStore: app.ui.font.CustomFont? = null
}
