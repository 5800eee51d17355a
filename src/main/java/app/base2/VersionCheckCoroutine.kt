/*
 * Asks the version checker whether this build is supported and acts on the answer. An outdated or
 * unknown version navigates to AppOutdated. A supported version only forwards any server error it
 * carries.
 */
package app.base2

import app.ui.model.NeedsUpgrade
import app.ui.model.Supported
import app.ui.model.UnknownVersion
import ui.singleton.AppOutdated

suspend fun checkVersion(owner: BaseApplication) {
    val checkVersionSupport = owner.versionChecker.checkVersionSupport()
    when (checkVersionSupport) {
        is NeedsUpgrade -> owner.sessionStateManager.navigate(
            AppOutdated(
                checkVersionSupport.upgradeUrl
            )
        )
        // An unknown version has no upgrade URL, so AppOutdated receives null.
        UnknownVersion -> owner.sessionStateManager.navigate(AppOutdated(null))
        is Supported -> {
            checkVersionSupport.serverError?.let { owner.errorHandler.handleServerError(it) }
        }
        else -> Unit
    }
}
