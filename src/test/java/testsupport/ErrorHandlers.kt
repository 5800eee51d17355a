package testsupport

import api.msc.client.MscApiClient
import app.account.session.SessionStateManager
import app.errors.ErrorHandler
import app.favorites.VersionChecker
import app.model.AppBuildInfo
import clientversion.ClientVersionApi

/**
 * The error handler as DI case 10 builds it, its version check (case 14) on [client]. The tests that use it set no
 * session state through it.
 */
fun errorHandlerOn(client: MscApiClient) = ErrorHandler(
    dagger.Lazy<SessionStateManager> { error("no session state is set here") },
    VersionChecker(client.createService(ClientVersionApi::class.java) as ClientVersionApi, AppBuildInfo())
)
