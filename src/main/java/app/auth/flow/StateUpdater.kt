/*
 * Functions that each take a state and one new value and return a data-class copy with only that
 * field replaced, so the passed-in state object itself is not changed. Most work on ActiveSignIn
 * and one on SignUpError. Some are public and others private to this file.
 */
package app.auth.flow

import com.quavatra.biz.api.msc.model.UserConsents
import com.quavatra.biz.api.msc.model.UserGroupRegistration

/**
 * As an inline property the getter is expanded at each use site, so no backing field holds the
 * lambda.
 */
private inline val EMAIL_UPDATE: (ActiveSignIn, String) -> ActiveSignIn
    get() = { active, value -> active.copy(email = value) }
/**
 * Passing null clears the selected group.
 */
val SELECTED_USER_GROUP_UPDATE: (ActiveSignIn, UserGroupRegistration?) -> ActiveSignIn =
    { active, group ->
        active.copy(selectedUserGroup = group)
    }
/**
 * Only isPasswordHidden changes; every other field is carried over by copy.
 */
val SIGN_UP_ERROR_COPY: (SignUpError, Boolean) -> SignUpError = { signUpError, isHidden ->
    signUpError.copy(isPasswordHidden = isHidden)
}
/**
 * Takes a nullable code, so null clears it, unlike USER_GROUP_CODE_UPDATE below, which only
 * accepts a non-null String.
 */
val USER_GROUP_CODE_REFRESH: (ActiveSignIn, String?) -> ActiveSignIn = { active, code ->
    active.copy(userGroupCode = code)
}

private val PASSWORD_HIDDEN_UPDATE: (ActiveSignIn, Boolean) -> ActiveSignIn = { active, isHidden ->
    active.copy(isPasswordHidden = isHidden)
}
private val SIGN_IN_OPTIONS_UPDATE:
            (ActiveSignIn, List<String>) -> ActiveSignIn =
    { active, value -> active.copy(signInOptions = value) }
private val USER_CONSENTS_UPDATE:
            (ActiveSignIn, UserConsents?) -> ActiveSignIn =
    { active, consents -> active.copy(userConsents = consents) }
private val USER_GROUP_CODE_UPDATE:
            (ActiveSignIn, String) -> ActiveSignIn =
    { active, value -> active.copy(userGroupCode = value) }

private val PASSWORD_UPDATE:
            (ActiveSignIn, String) -> ActiveSignIn =
        { active, value -> active.copy(password = value) }
