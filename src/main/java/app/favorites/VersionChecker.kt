/*
 * Asks the client-version service whether this build is supported and maps the answer, or any
 * thrown failure, to a VersionStatus.
 */
package app.favorites

import app.ui.model.VersionStatus
import clientversion.ClientVersionApi
import clientversion.ClientType
import com.quavatra.android.fluidhub.data.error.ServerErrorParser
import com.quavatra.biz.api.msc.model.ErrorCode
import app.model.AppBuildInfo

class VersionChecker(
    private val versionSupportApi: ClientVersionApi,
    private val appBuildInfo: AppBuildInfo
) {
    suspend fun checkVersionSupport(): VersionStatus {
        return try {
            // Anything after '+' is dropped, so version "3.2.0+45" is sent as "3.2.0".
            val clientVersion = versionSupportApi.fetchClientVersion(
                clientType = ClientType.FLUIDGO_ANDROID,
                clientVersion = appBuildInfo.versionName.substringBefore('+'),
                softwareIdentifier = appBuildInfo.applicationId
            )
            when {
                clientVersion.isSupported -> VersionStatus.Supported(null)
                // Supported is checked first; an unsupported build with no upgrade URL ends as
                // Unknown.
                clientVersion.upgradeUrl != null -> VersionStatus.NeedsUpgrade(clientVersion.upgradeUrl!!)
                else -> VersionStatus.Unknown
            }
        } catch (e: Exception) {
            val serverError = ServerErrorParser.fromThrowable(e)
            // Only internal or client error codes give Unknown. Any other failure, including one
            // with no parsed server error, counts as supported and carries that error, which may
            // be null.
            when (serverError?.errorCode) {
                ErrorCode.INTERNAL_ERROR, ErrorCode.CLIENT_ERROR -> VersionStatus.Unknown
                else -> VersionStatus.Supported(serverError)
            }
        }
    }
}
