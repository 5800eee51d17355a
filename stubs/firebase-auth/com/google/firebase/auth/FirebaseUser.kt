/*
 * Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which the Maven registry here does not serve.
 * The signed-in account as the app reads it (app/auth4/AuthRepository.kt, app/auth6/FirebaseAuthService.kt); it links
 * an email and password, or a provider's credential that a collision handed on.
 * Its fields are a snapshot of the stored account, renewed by reload() and by the stand-in's own changes.
 */
package com.google.firebase.auth

import com.google.android.gms.tasks.Task

/**
 * The signed-in account in this stub. Linking, reauthentication, password changes, reload and
 * verification read the account's record from FirebaseAuth's own store and save it back through
 * auth.task or auth.voidTask, where Firebase Auth would call its servers.
 */
interface AuthResult

internal class SignInResult(internal val user: FirebaseUser) : AuthResult

/** One provider linked to an account. */
interface UserInfo {
    val providerId: String
}

internal class ProviderUserInfo(override val providerId: String, val uid: String, val email: String?) : UserInfo

/** An ID token with its issue and expiry times (milliseconds since the epoch). */
class GetTokenResult internal constructor(
    val token: String?,
    internal val issuedAtMillis: Long,
    internal val expiresAtMillis: Long,
)

class FirebaseUser internal constructor(private val auth: FirebaseAuth, record: AccountRecord) {
    @Volatile
    internal var record: AccountRecord = record

    @Volatile
    private var cachedToken: GetTokenResult? = null

    val uid: String get() = record.uid

    val email: String? get() = record.email

    val isEmailVerified: Boolean get() = record.emailVerified

    /**
     * Lists only the linked providers, each with the account's own uid and email; Firebase Auth
     * also lists a "firebase" entry and gives each provider its own uid.
     */
    val providerData: List<UserInfo>
        get() = record.providers.map { ProviderUserInfo(it, record.uid, record.email) }

    /** A cached token while it has more than five minutes left, unless [forceRefresh]; else a new one. */
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = auth.task {
        val cached = cachedToken
        if (!forceRefresh && cached != null && cached.expiresAtMillis - System.currentTimeMillis() > 5 * 60 * 1000) {
            cached
        } else {
            val fresh = auth.tokens.mint(auth.storedRecord(uid))
            cachedToken = fresh
            fresh
        }
    }

    fun reload(): Task<Void> = auth.voidTask { record = auth.storedRecord(uid) }

    fun linkWithCredential(credential: AuthCredential): Task<AuthResult> = auth.task {
        val current = auth.storedRecord(uid)
        if (credential is OAuthCredential) {
            if (credential.provider in current.providers) {
                throw FirebaseAuthException("ERROR_PROVIDER_ALREADY_LINKED", "User has already been linked to the given provider.")
            }
            if (AccountStore.normalize(credential.email) != current.email?.let(AccountStore::normalize)) {
                throw FirebaseAuthUserCollisionException("ERROR_CREDENTIAL_ALREADY_IN_USE", "This credential is already associated with a different user account.")
            }
            current.providers.add(credential.provider)
            auth.saveRecord(current)
            return@task SignInResult(this)
        }
        if (credential !is EmailAuthCredential) {
            throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed.")
        }
        if (EmailAuthProvider.PROVIDER_ID in current.providers) {
            throw FirebaseAuthException("ERROR_PROVIDER_ALREADY_LINKED", "User has already been linked to the given provider.")
        }
        auth.checkEmail(credential.email)
        val owner = auth.store.byEmail(credential.email)
        if (owner != null && owner.uid != current.uid) {
            throw FirebaseAuthUserCollisionException(
                "ERROR_EMAIL_ALREADY_IN_USE",
                "The email address is already in use by another account.",
            )
        }
        auth.checkPassword(credential.password)
        current.email = credential.email.trim()
        current.passwordHash = auth.store.hashPassword(credential.password)
        current.providers.add(EmailAuthProvider.PROVIDER_ID)
        auth.saveRecord(current)
        SignInResult(this)
    }

    fun reauthenticate(credential: AuthCredential): Task<Void> = auth.voidTask {
        val current = auth.storedRecord(uid)
        // Only email credentials are accepted here; Firebase Auth also reauthenticates with a
        // provider's credential.
        if (credential !is EmailAuthCredential) {
            throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed.")
        }
        if (current.email == null || AccountStore.normalize(current.email!!) != AccountStore.normalize(credential.email)) {
            throw FirebaseAuthInvalidUserException(
                "ERROR_USER_MISMATCH",
                "The supplied credentials do not correspond to the previously signed in user.",
            )
        }
        if (!auth.store.passwordMatches(current, credential.password)) {
            throw FirebaseAuthInvalidCredentialsException(
                "ERROR_WRONG_PASSWORD",
                "The password is invalid or the user does not have a password.",
            )
        }
        current.lastSignIn = System.currentTimeMillis() / 1000
        current.signInProvider = EmailAuthProvider.PROVIDER_ID
        auth.saveRecord(current)
    }

    fun updatePassword(password: String): Task<Void> = auth.voidTask {
        val current = auth.storedRecord(uid)
        // No recent sign-in is required here, unlike Firebase Auth, which can throw
        // FirebaseAuthRecentLoginRequiredException.
        auth.checkPassword(password)
        current.passwordHash = auth.store.hashPassword(password)
        if (EmailAuthProvider.PROVIDER_ID !in current.providers) current.providers.add(EmailAuthProvider.PROVIDER_ID)
        auth.saveRecord(current)
    }

    fun sendEmailVerification(actionCodeSettings: ActionCodeSettings): Task<Void> = auth.voidTask {
        val current = auth.storedRecord(uid)
        val email = current.email
            ?: throw FirebaseAuthException("ERROR_MISSING_EMAIL", "The user has no email address to verify.")
        val code = auth.store.newActionCode(MODE_VERIFY_EMAIL, current, 3 * 24 * 3600L)
        auth.deliverActionLink(email, MODE_VERIFY_EMAIL, code, actionCodeSettings)
    }

    companion object {
        internal const val MODE_VERIFY_EMAIL = "verifyEmail"
        internal const val MODE_RESET_PASSWORD = "resetPassword"
    }
}
