/*
 * Transform for uiState's combine: it copies a GenericError with isError set to the busy flag,
 * passes IdleState through unchanged, and throws LiteRuntimeException for any other AuthState.
 */
package app.auth

import app.clock.LiteRuntimeException

class StateMapper : suspend (AuthState, Boolean) -> AuthState {
    override suspend fun invoke(
        state: AuthState,
        newValue: Boolean
    ): AuthState {

        return when (state) {

            is GenericError ->

                state.copy(
                    isError =
                        newValue
                )

            IdleState ->

                state

            else ->

                throw LiteRuntimeException(false)
        }
    }
}
