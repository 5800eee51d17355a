package app.ui.model

import com.quavatra.android.fluidhub.data.error.ServerError

/**
 * Outcome of the app-version check (VersionChecker.checkVersionSupport): [Supported] (possibly with a server
 * error to report), [NeedsUpgrade] with the store URL, or [UnknownVersion].
 */
sealed interface VersionStatus {
    companion object {
        /** The version is supported; [serverError] is a failure of the check itself that still goes to the error handler. */
        fun Supported(serverError: ServerError?): VersionStatus = app.ui.model.Supported(serverError)

        /** The version is no longer supported; the user is sent to [upgradeUrl]. */
        fun NeedsUpgrade(upgradeUrl: String): VersionStatus = app.ui.model.NeedsUpgrade(upgradeUrl)

        /** The server could not tell. */
        val Unknown: VersionStatus get() = UnknownVersion
    }
}

/** The version check gave no answer (server or HTTP error, or unsupported without an upgrade URL). */
object UnknownVersion : VersionStatus {
    override fun toString(): String = "Unknown"
}
