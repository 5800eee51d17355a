/*
 * Each setter takes a state and a value and returns a data-class copy with one field replaced,
 * leaving the input untouched. Reading a setter's result with the matching accessor gives back the
 * value passed in.
 */
package app.state3

import app.model.LoginMethod

/**
 * Single-field setters; each returns an updated copy of one state type.
 */
object StateFieldSetters {

    /**
     * Only email changes here: isButtonEnabled keeps its old value, so the button flag is not
     * recomputed from the new text.
     */
    val EMAIL_SETTER: (EnterEmail, String) -> EnterEmail = { enterEmail, value -> enterEmail.copy(email = value) }

    val PASSWORD_SETTER: (EnterPassword, String) -> EnterPassword = { enterPassword, value -> enterPassword.copy(password = value) }

    val EMAIL_PROVIDER_ID_SETTER: (EnterEmail, String?) -> EnterEmail = { enterEmail, value -> enterEmail.copy(usedLoginProviderIdFromCredential = value) }

    val EMAIL_SIGN_IN_OPTIONS_SETTER: (EnterEmail, List<LoginMethod>) -> EnterEmail = { enterEmail, value -> enterEmail.copy(signInOptions = value) }

    val EMAIL_BUTTON_ENABLED_SETTER: (EnterEmail, Boolean) -> EnterEmail = { enterEmail, value -> enterEmail.copy(isButtonEnabled = value) }

    val PASSWORD_BUTTON_ENABLED_SETTER: (EnterPassword, Boolean) -> EnterPassword = { enterPassword, value -> enterPassword.copy(isButtonEnabled = value) }

    /**
     * Toggling isLoading here leaves isButtonEnabled unchanged; callers set each one separately.
     */
    val EMAIL_LOADING_SETTER: (EnterEmail, Boolean) -> EnterEmail = { enterEmail, value -> enterEmail.copy(isLoading = value) }

    val PASSWORD_LOADING_SETTER: (EnterPassword, Boolean) -> EnterPassword = { enterPassword, value -> enterPassword.copy(isLoading = value) }
}
