package app.auth8

import auth.RefreshGrantTokenProvider
import io.reactivex.plugins.RxJavaPlugins
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class ValidTokenCoroutine(private val configured: ConfiguredTokenManager) {
    /**
     * Resolves to a "<type> <token>" string, or to null when AppStateProvider is thrown.
     */
    suspend operator fun invoke() = try {
        suspendCancellableCoroutine<String> { continuation ->
            val singleFactory = configured.getValidAccessToken(
                RefreshGrantTokenProvider(
                    configured.apiClient,
                    configured.userManagement,
                    configured.configuration
                )
            )
            val disposable = try {
                // A NullPointerException is rethrown as it is. Any other throwable is first passed
                // to RxJavaPlugins.onError, then wrapped in a NullPointerException with the original as its cause.
                singleFactory.map { "${it.tokenType} ${it.accessToken}" }.subscribe({ continuation.resume(it) }, { continuation.resumeWithException(it) })
            } catch (e: NullPointerException) {
                throw e
            } catch (t: Throwable) {
                RxJavaPlugins.onError(t)
                val npe = NullPointerException("subscribeActual failed")
                npe.initCause(t)
                throw npe
            }
            // A cancelled caller stops the token request and its callbacks.
            continuation.invokeOnCancellation { disposable.dispose() }
        }
    } catch (e: AppStateProvider) {
        // No header when the token cannot be provided
        null
    }
}
