/*
 * Function values that read registration state without changing it. Some narrow a
 * RegistrationState or ActiveSignIn into an Either, where Right means the wanted case matched and
 * Left hands back the input. Others each project one field out of ActiveSignIn or SignUpError. The
 * rest are a navigation option block and a view model cast.
 */
package app.auth.flow

import com.quavatra.biz.api.msc.model.UserConsents
import com.quavatra.biz.api.msc.model.UserGroupRegistration
import app.ui.common.Either
import app.ui.common.Left
import app.ui.common.Right
import androidx.navigation.NavOptionsBuilder
import ui.state.BaseViewModel

/**
 * The is-check smart-casts the state for Right; any other subtype comes back as Left unchanged, so
 * the caller can keep handling it.
 */
private val REGISTER_STATE_IS_ACTIVE: (RegistrationState) -> Either<RegistrationState, ActiveSignIn> =
    { registerViewState ->
        if (registerViewState is ActiveSignIn) Right(registerViewState) else Left(registerViewState)
    }

private val SIGN_IN_OPTIONS: (ActiveSignIn) -> List<String> = { active -> active.signInOptions }

private val EMAIL: (ActiveSignIn) -> String = { active -> active.email }

/**
 * Removes every back stack entry above and including the "loading" destination before navigating,
 * so pressing Back cannot return to it.
 */
private val POP_UP_TO_INCLUSIVE: NavOptionsBuilder.() -> Unit = {
    popUpTo("loading") { inclusive = true }
}

val USER_CONSENTS: (ActiveSignIn) -> UserConsents? = { active -> active.userConsents }
val USER_GROUP_CODE: (ActiveSignIn) -> String? = { active -> active.userGroupCode }

val SELECTED_USER_GROUP: (ActiveSignIn) -> UserGroupRegistration? = { active ->
    active.selectedUserGroup
}

// Right with the group code when one is set, otherwise Left with the unchanged state.
private val USER_GROUP_CODE_OR_ACTIVE: (ActiveSignIn) -> Either<ActiveSignIn, String> = { active ->
    val code = active.userGroupCode
    if (code != null) Right(code) else Left(active)
}

private val PASSWORD: (ActiveSignIn) -> String = { active -> active.password }

val PASSWORD_HIDDEN: (ActiveSignIn) -> Boolean = { active -> active.isPasswordHidden }

val SIGN_UP_PASSWORD_HIDDEN: (SignUpError) -> Boolean = { signUpError -> signUpError.isPasswordHidden }

/**
 * The same Right-or-Left split as REGISTER_STATE_IS_ACTIVE, but matching SignUpError.
 */
private val REGISTER_STATE_IS_SIGN_UP: (RegistrationState) -> Either<RegistrationState, SignUpError> =
    { registerViewState ->
        if (registerViewState is SignUpError) Right(registerViewState) else Left(registerViewState)
    }

/**
 * The only effect is the cast: it throws ClassCastException for any other BaseViewModel, and the
 * cast value is dropped.
 */
private val AUTH_VIEW_MODEL_CAST: (BaseViewModel) -> Unit = { vm -> vm as AuthViewModel }
