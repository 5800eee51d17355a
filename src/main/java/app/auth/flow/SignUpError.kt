/*
 * Data-class variant of RegistrationState that holds the whole registration form snapshot and
 * forwards every field unchanged to the parent constructor.
 */
package app.auth.flow

import com.quavatra.biz.api.msc.model.Msp
import com.quavatra.biz.api.msc.model.UserConsents
import com.quavatra.biz.api.msc.model.UserGroupRegistration

/**
 * Arguments go to RegistrationState by position, and email, password and passwordHint are all
 * String, so reordering either list would still compile but would silently mix up those fields.
 */
data class SignUpError(
    override val email: String,
    override val password: String,
    override val passwordHint: String,
    override val isPasswordHidden: Boolean,
    override val userConsents: UserConsents?,
    override val msp: Msp?,
    override val userGroups: List<UserGroupRegistration>?,
    override val selectedUserGroup: UserGroupRegistration?,
    override val userGroupCode: String?,
    override val signInOptions: List<String>
) : RegistrationState(
    email,
    password,
    passwordHint,
    isPasswordHidden,
    userConsents,
    msp,
    userGroups,
    selectedUserGroup,
    userGroupCode,
    signInOptions
)
