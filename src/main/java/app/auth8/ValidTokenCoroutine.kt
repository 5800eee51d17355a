package app.auth8

import auth.RefreshGrantTokenProvider
import app.dispatch7.C_2
import app.repository.E_2
import Yk.b_2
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
            val mapper = MappingFunction(0)
            try {
                // A NullPointerException is rethrown as it is. Any other throwable is first passed
                // to E_2.P, then wrapped in a NullPointerException with the original as its cause.
                singleFactory.e(C_2(24, b_2(continuation, 0), mapper))
            } catch (e: NullPointerException) {
                throw e
            } catch (t: Throwable) {
                E_2.P(t)
                val npe = NullPointerException("subscribeActual failed")
                npe.initCause(t)
                throw npe
            }
        }
    } catch (e: AppStateProvider) {
        // No header when the token cannot be provided
        null
    }
}
