/*
 * Turns failures into reactions the user sees. HTTP errors are parsed into server errors, whose
 * code either switches the session state or opens an error screen with a message. Network failures
 * open a no-internet screen, and certificate failures start a version check that marks the app
 * outdated. Session states are set from fresh coroutine scopes, so callers don't wait, and
 * messages only appear when the current activity is a ThemedActivity. callSafely wraps a suspend
 * block so that any exception ends in handleError and a fallback value.
 */
package app.errors

import app.R
import app.account.session.SessionStateManager
import app.favorites.VersionChecker
import dagger.Lazy as LazyProvider
import app.lifecycle.CurrentActivity
import kotlinx.coroutines.CoroutineScope
import app.theme4.ThemedActivity
import app.ui.model.NeedsUpgrade
import ui.singleton.SingletonDelta
import ui.singleton.SingletonBeta
import ui.singleton.AppOutdated
import ui.singleton.SingletonGamma
import ui.singleton.EmailUnconfirmed
import ui.singleton.ProfileDataIncomplete
import com.quavatra.android.fluidhub.data.error.ServerError
import com.quavatra.android.fluidhub.data.error.ServerErrorParser
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ui.singleton.SingletonBase
import java.io.IOException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLPeerUnverifiedException
import retrofit2.HttpException

/**
 * The session manager arrives behind a Dagger Lazy, so it is only resolved when an error first
 * needs to publish a state.
 */
class ErrorHandler(
    private val appStateProviderLazy: LazyProvider<SessionStateManager>,
    private val versionSupportProvider: VersionChecker
) {

    /**
     * Each read calls get(), and Dagger's Lazy returns the same instance after the first call.
     */
    private val appState: SessionStateManager
        get() = appStateProviderLazy.get()

    /**
     * Any Exception from block goes through handleError and the caller gets defaultValue;
     * cancellation and Throwables that are not Exceptions still propagate.
     */
    suspend fun <T> callSafely(defaultValue: T, block: suspend () -> T): T {
        return try {
            block()
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Exception) {
            handleError(throwable)
            defaultValue
        }
    }

    fun handleServerError(serverError: ServerError) {
        // A server error with no code gets the generic message.
        if (serverError.errorCode == null) {
            showErrorMessage()
        } else {
            // Maps the error code enum onto the cases below
            val errorCase = serverError.errorCode?.let { ErrorCodeMapping.cases[it.ordinal] } ?: -1
            // Cases 1 to 7 change the session state and 8 to 21 show a message; a value no branch
            // matches, such as 18, produces no reaction.
            when (errorCase) {
                1, 2 -> {
                    publishState(SingletonBeta.INSTANCE)
                }
                3 -> {
                    publishState(SingletonDelta.INSTANCE)
                }
                4, 5 -> {
                    publishState(SingletonGamma.INSTANCE)
                }
                6 -> {
                    publishState(EmailUnconfirmed(null))
                }
                7 -> {
                    // The server's hints travel with the state.
                    publishState(ProfileDataIncomplete(serverError.hints))
                }
                8 -> {
                    showErrorMessage(R.string.problem__sync_more_driving)
                }
                9, 10 -> {
                    showErrorMessage(R.string.problem__confirm_email)
                }
                11, 12, 13, 14,
                15, 16, 17 -> {
                    showErrorMessage()
                }

                19 -> {
                    showErrorMessage(R.string.error__restart_session)
                }
                20 -> {
                    showErrorMessage(R.string.error__profile_conflict)
                }
                21 -> {
                    showErrorMessage(R.string.vehicle__vin_ocupied)
                }
            }
        }
    }

    /**
     * Makes [state] the session state in a scope of its own, so the caller doesn't wait for it; the session
     * manager then publishes it (the login, the account-state or the profile screen).
     */
    private fun publishState(state: SingletonBase) {
        // A new SupervisorJob scope per call belongs to no caller, so cancelling the caller does
        // not cancel the state change.
        CoroutineScope(SupervisorJob()).launch { appState.setState(state) }
    }

    /** Handles an exception a store's fetch threw (the stores' error callback): see [handleError]. */
    fun performErrorHandling(exception: Exception) = handleError(exception)

    fun handleError(throwable: Throwable) {
        // A throwable that no branch matches is dropped without any reaction.
        when (throwable) {
            is SSLPeerUnverifiedException -> {
                CoroutineScope(SupervisorJob()).launch {
                    val result = versionSupportProvider.checkVersionSupport()
                    appState.setState(AppOutdated((result as? NeedsUpgrade)?.upgradeUrl))
                }
            }
            is IOException -> {
                // Without a live ThemedActivity nothing is shown.
                val activity = CurrentActivity.activityRef?.get() as? ThemedActivity
                if (activity != null) {
                    val noInternetText = R.string.error_activity__no_internet_text
                    activity.openScreen(activity.supportFragmentManager.fragments.isNotEmpty(), noInternetText, null)
                }
            }
            is CancellationException -> Unit
            is HttpException -> {
                // An HTTP error that does not parse into a ServerError is dropped.
                val serverError = ServerErrorParser.fromThrowable(throwable)
                if (serverError != null) {
                    handleServerError(serverError)
                }
            }
        }
    }

    companion object {

        /**
         * A null id means the generic message: the else branch calls itself once with that id, and
         * the call then takes the non-null path.
         */
        private fun showErrorMessage(stringId: Int? = null) {
            if (stringId != null) {
                val activity = CurrentActivity.activityRef?.get() as? ThemedActivity
                if (activity != null) {
                    // The first argument tells openScreen whether the activity already holds
                    // fragments.
                    activity.openScreen(activity.supportFragmentManager.fragments.isNotEmpty(), stringId, null)
                }
            } else {
                showErrorMessage(R.string.problem__generic_error)
            }
        }
    }
}
