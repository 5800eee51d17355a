package app.auth.flow

import com.quavatra.biz.api.msc.model.Msp
import com.quavatra.biz.api.msc.model.UserConsents
import com.quavatra.biz.api.msc.model.UserGroupRegistration

/**
 * Snapshot of the registration form (source form of RegistrationState.java, whose Kotlin subclasses ActiveSignIn,
 * SignUpError, EmailInputError and SignUpInProgress override its properties). The states pass their fields to this
 * constructor positionally. The second names (code, isPasswordVisible, consents, groups, registration, message,
 * consentErrors) are the ones other callers read the same fields by.
 */
abstract class RegistrationState(
    open val email: String,
    open val password: String,
    open val passwordHint: String,
    open val isPasswordHidden: Boolean,
    open val userConsents: UserConsents?,
    open val msp: Msp?,
    open val userGroups: List<UserGroupRegistration>?,
    open val selectedUserGroup: UserGroupRegistration?,
    open val userGroupCode: String?,
    open val signInOptions: List<String>,
) {
    val code: String get() = passwordHint
    val isPasswordVisible: Boolean get() = isPasswordHidden
    val consents: UserConsents? get() = userConsents
    val groups: List<UserGroupRegistration>? get() = userGroups
    val registration: UserGroupRegistration? get() = selectedUserGroup
    val message: String? get() = userGroupCode
    val consentErrors: List<String> get() = signInOptions
}
