/*
 * Holds the account's session state and turns each change into a UI event. Every update goes
 * through updateState, which loads a state when none is given and swaps it in under a lock only
 * when it differs. publishState maps the state to one event and launches it in a fresh coroutine,
 * so it returns before the event is delivered.
 */
package app.account.session

import app.auth.state.AccountProvider
import app.auth.state.AuthEmailState
import app.auth.state.AuthState
import app.auth.state.NoUserState
import app.clock.LiteRuntimeException
import app.ui.event.OpenScreen
import app.duration.GammaInvalidUserReason
import app.duration.DeltaInvalidUserReason
import app.ui.event.InvalidUser
import app.ui.event.OpenUrl
import app.ui.event.ProfileIncomplete
import app.ui.event.UiEvent
import app.ui.event.Unauthenticated
import app.ui.event.VersionUpdate
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ui.singleton.AppOutdated
import ui.singleton.EmailUnconfirmed
import ui.singleton.ProfileDataIncomplete
import ui.singleton.SingletonAlpha
import ui.singleton.SingletonBase
import ui.singleton.SingletonBeta
import ui.singleton.SingletonDelta
import ui.singleton.SingletonGamma

/**
 * Manages the application state associated with an account and provides methods to update the state or publish relevant events
 * based on the current session status.
 */
class SessionStateManager(
    private val accountProvider: AccountProvider,
) {
    /**
     * Null until the first update. applyToState and clearState reset it to null before reloading,
     * so the loaded state always counts as a change.
     */
    private var currentState: SingletonBase? = null
    private val stateLock = ReentrantLock()

    fun publishState() {
        // A null state or an unmatched type publishes nothing; for example, EmailUnconfirmed
        // launches OpenUrl with its email.
        when (val state = currentState) {
            SingletonAlpha.INSTANCE ->
                launchInScope(OpenScreen(null, true))

            is SingletonBeta ->
                launchInScope(Unauthenticated(false))

            is ProfileDataIncomplete ->
                launchInScope(ProfileIncomplete(state.invalidFields.orEmpty(), false, true))

            is AppOutdated ->
                launchInScope(VersionUpdate(state.versionUpdateUrl))

            is EmailUnconfirmed ->
                launchInScope(OpenUrl(state.email))

            is SingletonDelta ->
                launchInScope(InvalidUser(DeltaInvalidUserReason))

            is SingletonGamma ->
                launchInScope(InvalidUser(GammaInvalidUserReason))
        }
    }

    /**
     * Reloads from the provider without publishing and passes the fresh state to block. If loading
     * throws, currentState stays null and block never runs.
     */
    suspend fun applyToState(block: suspend (SingletonBase?) -> Unit) {
        currentState = null
        updateState(null)
        block(currentState)
    }

    /**
     * Makes [state] the current state and publishes it when it differs from the previous one (a
     * profile to complete, an unconfirmed e-mail, an app error ...).
     */
    suspend fun setState(state: SingletonBase) = updateState(state, publishState = true)

    /**
     * loadState never returns null, so the reloaded state always differs from the reset null and
     * is published; for example, NoUserState gives SingletonBeta and an Unauthenticated(false)
     * event.
     */
    suspend fun clearState() {
        currentState = null
        updateState(null, publishState = true)
    }

    /** The state last loaded or set; null before the first update. */
    val state: SingletonBase? get() = currentState

    /** The name the version check uses for [setState]. */
    suspend fun navigate(state: SingletonBase) = setState(state)

    /**
     * Any auth state other than these three throws, and the exception propagates through
     * updateState with currentState left unchanged.
     */
    private suspend fun loadState(): SingletonBase {
        return when (val state = accountProvider.fetchAuthState()) {
            is AuthState -> SingletonAlpha.INSTANCE
            is AuthEmailState -> EmailUnconfirmed(state.email)
            is NoUserState -> SingletonBeta.INSTANCE
            else -> throw LiteRuntimeException(false)
        }
    }

    private suspend fun updateState(
        state: SingletonBase?,
        publishState: Boolean = false,
    ) {
        // The state is loaded before the lock is taken, so the lock guards only the compare, the
        // swap and the publish.
        val newState = state ?: loadState()
        stateLock.withLock {
            // An equal state is skipped, so setting the same state twice publishes only once.
            if (newState != currentState) {
                currentState = newState
                if (publishState) {
                    publishState()
                }
            }
        }
    }

    private companion object {
        fun launchInScope(event: UiEvent) {
            // Each event gets its own new scope with a SupervisorJob.
            CoroutineScope(SupervisorJob()).launch { StateEventJob(event).run() }
        }
    }
}
