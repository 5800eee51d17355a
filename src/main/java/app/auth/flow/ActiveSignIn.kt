/*
 * Holds the sign-in form fields as one RegistrationState variant and passes each constructor value
 * unchanged to the base class. Its only added behaviour is a toString that hides the password.
 */
package app.auth.flow

import com.quavatra.biz.api.msc.model.Msp
import com.quavatra.biz.api.msc.model.UserConsents
import com.quavatra.biz.api.msc.model.UserGroupRegistration

data class ActiveSignIn(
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
) {
    /**
     * The password is printed as *** so that logging this state never shows what was typed. Every
     * other field is printed through its own toString, nullable ones as null.
     */
    override fun toString(): String =
        "Active(email=$email, password=***, passwordHint=$passwordHint, isPasswordHidden=$isPasswordHidden" +
            ", userConsents=$userConsents, msp=$msp, userGroups=$userGroups, selectedUserGroup=$selectedUserGroup" +
            ", userGroupCode=$userGroupCode, signInOptions=$signInOptions)"
}
