/*
 * Exposes single-field reads of EnterEmail and EnterPassword as function values. Each one pairs by
 * name with a setter in StateFieldSetters. The step wrappers take any State and return a Right
 * holding it when it is the named step, or else a Left holding the same state. Because they are
 * typed as Any, callers must cast the result.
 */
package app.state3

import app.model.LoginMethod
import app.ui.common.Left
import app.ui.common.Right

object StateFieldAccessors {
    val EMAIL_ACCESSOR: (EnterEmail) -> String = { enterEmail -> enterEmail.email }
    val PASSWORD_ACCESSOR: (EnterPassword) -> String = { enterPassword -> enterPassword.password }
    /**
     * This is nullable because EnterEmail defaults usedLoginProviderIdFromCredential to null when
     * no credential provider was used.
     */
    val EMAIL_PROVIDER_ID_ACCESSOR: (EnterEmail) -> String? = { enterEmail -> enterEmail.usedLoginProviderIdFromCredential }
    val EMAIL_BUTTON_ENABLED_ACCESSOR: (EnterEmail) -> Boolean = { enterEmail -> enterEmail.isButtonEnabled }
    val PASSWORD_BUTTON_ENABLED_ACCESSOR: (EnterPassword) -> Boolean = { enterPassword -> enterPassword.isButtonEnabled }
    val EMAIL_LOADING_ACCESSOR: (EnterEmail) -> Boolean = { enterEmail -> enterEmail.isLoading }
    val PASSWORD_LOADING_ACCESSOR: (EnterPassword) -> Boolean = { enterPassword -> enterPassword.isLoading }
    val EMAIL_SIGN_IN_OPTIONS_ACCESSOR: (EnterEmail) -> List<LoginMethod> = { enterEmail -> enterEmail.signInOptions }

    // Right when the state is the given step, otherwise Left
    val EMAIL_STEP_WRAPPER_ACCESSOR: (State) -> Any = { unauthenticatedViewState -> if (unauthenticatedViewState is EnterEmail) Right(unauthenticatedViewState) else Left(unauthenticatedViewState) }
    /**
     * Any State other than EnterPassword is returned as a Left, including EnterEmail and Active.
     */
    val PASSWORD_STEP_WRAPPER_ACCESSOR: (State) -> Any = { unauthenticatedViewState -> if (unauthenticatedViewState is EnterPassword) Right(unauthenticatedViewState) else Left(unauthenticatedViewState) }
}
