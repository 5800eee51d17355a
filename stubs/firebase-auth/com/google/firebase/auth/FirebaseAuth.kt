/*
 * Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which the Maven registry here does not serve.
 * A plain sign-in stand-in that lets the app's sign-in code run (app/base2/BaseApplication.kt, app/auth4/AuthRepository.kt,
 * app/auth5/EmailActionHandler.kt, app/auth6/FirebaseAuthService.kt): it creates accounts and signs them in on this
 * device (AccountStore), and issues ID tokens the backend stand-in accepts (IdTokens). No email is sent: the link of
 * an email action (password reset, email verification) is printed ("[firebase] mail to ...") and written to the log
 * under the tag "FirebaseAuth", from where it can be opened on the device. Provider (OAuth/OpenID) sign-in has no
 * identity provider to ask: its page (internal/GenericIdpActivity) asks for the account's email, prefilled with the
 * "login_hint"; an email whose account lacks that provider fails as Firebase does with one account per email
 * (FirebaseAuthUserCollisionException with the provider's credential, which linkWithCredential then links).
 */
package com.google.firebase.auth

import android.app.Activity
import android.net.Uri
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class FirebaseAuth private constructor(app: FirebaseApp) {
    internal val store = AccountStore(app.applicationContext)
    internal val tokens = IdTokens(app.applicationContext, app.options.projectId ?: "local")

    /** One worker, so account changes never interleave. */
    private val worker: Executor = Executors.newSingleThreadExecutor()

    @Volatile
    private var user: FirebaseUser? = store.currentUid?.let { uid -> store.byUid(uid)?.let { FirebaseUser(this, it) } }

    @Volatile
    private var languageCode: String? = null

    @Volatile
    private var customAuthDomain: String? = null

    /** The provider whose page is open, with the sign-in it completes. */
    @Volatile
    private var providerPage: Pair<OAuthProvider, TaskCompletionSource<AuthResult>>? = null

    /** The provider sign-in still running, if any. */
    @Volatile
    private var providerSignIn: Task<AuthResult>? = null

    val currentUser: FirebaseUser? get() = user

    val pendingAuthResult: Task<AuthResult>? get() = providerSignIn

    /** The language of the email actions' links ("lang" parameter). */
    fun setLanguageCode(languageCode: String) {
        this.languageCode = languageCode
    }

    /** The domain provider sign-ins would return through; logged with each provider sign-in. */
    fun setCustomAuthDomain(domain: String) {
        customAuthDomain = domain
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> = task {
        checkEmail(email)
        val record = store.byEmail(email)
            ?: throw FirebaseAuthInvalidUserException(
                "ERROR_USER_NOT_FOUND",
                "There is no user record corresponding to this identifier. The user may have been deleted.",
            )
        if (!store.passwordMatches(record, password)) {
            throw FirebaseAuthInvalidCredentialsException(
                "ERROR_WRONG_PASSWORD",
                "The password is invalid or the user does not have a password.",
            )
        }
        signIn(record, EmailAuthProvider.PROVIDER_ID)
    }

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> = task {
        checkEmail(email)
        checkPassword(password)
        if (store.byEmail(email) != null) {
            throw FirebaseAuthUserCollisionException(
                "ERROR_EMAIL_ALREADY_IN_USE",
                "The email address is already in use by another account.",
            )
        }
        val record = AccountRecord(
            uid = store.newUid(),
            email = email.trim(),
            passwordHash = store.hashPassword(password),
            emailVerified = false,
            providers = mutableListOf(EmailAuthProvider.PROVIDER_ID),
            lastSignIn = 0,
            signInProvider = EmailAuthProvider.PROVIDER_ID,
        )
        signIn(record, EmailAuthProvider.PROVIDER_ID)
    }

    /**
     * Opens the provider's page (GenericIdpActivity) over [activity]; the email given there signs in its account,
     * creating it on first use (a provider vouches for the email, so it counts as verified). An existing account of
     * that email without this provider fails with a collision that carries the provider's credential.
     */
    fun startActivityForSignInWithProvider(activity: Activity, provider: OAuthProvider): Task<AuthResult> {
        val source = TaskCompletionSource<AuthResult>()
        providerPage = provider to source
        val signIn = source.task
        providerSignIn = signIn
        signIn.addOnCompleteListener { if (providerSignIn === signIn) providerSignIn = null }
        Log.i(TAG, "Provider sign-in with ${provider.providerId} (scopes ${provider.scopes}, domain " +
            "${customAuthDomain ?: "default"}) from ${activity.localClassName}")
        activity.startActivity(android.content.Intent(activity, com.google.firebase.auth.internal.GenericIdpActivity::class.java)
            .putExtra(com.google.firebase.auth.internal.GenericIdpActivity.EXTRA_PROVIDER, provider.providerId)
            .putExtra(com.google.firebase.auth.internal.GenericIdpActivity.EXTRA_HINT, provider.customParameters["login_hint"]))
        return signIn
    }

    /** The provider page's answer: the email the user signed in with there, or null when the page was left. */
    internal fun finishProviderSignIn(email: String?) {
        val (provider, source) = providerPage ?: return
        providerPage = null
        worker.execute {
            try {
                if (email == null) throw FirebaseAuthException("ERROR_WEB_CONTEXT_CANCELED", "The web operation was canceled by the user.")
                checkEmail(email)
                val record = store.byEmail(email) ?: AccountRecord(
                    uid = store.newUid(),
                    email = email.trim(),
                    passwordHash = null,
                    emailVerified = true,
                    providers = mutableListOf(),
                    lastSignIn = 0,
                    signInProvider = provider.providerId,
                )
                if (provider.providerId !in record.providers) {
                    if (record.providers.isNotEmpty()) throw FirebaseAuthUserCollisionException(
                        "ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL",
                        "An account already exists with the same email address but different sign-in credentials.",
                        record.email, OAuthCredential(provider.providerId, record.email!!),
                    )
                    record.providers.add(provider.providerId)
                }
                record.emailVerified = true
                source.setResult(signIn(record, provider.providerId))
            } catch (e: Exception) {
                source.setException(e)
            }
        }
    }

    fun signOut() {
        store.currentUid = null
        user = null
    }

    /** The email the password-reset [code] was issued for. */
    fun verifyPasswordResetCode(code: String): Task<String> = task {
        actionCode(code, FirebaseUser.MODE_RESET_PASSWORD).email
    }

    fun confirmPasswordReset(code: String, newPassword: String): Task<Void> = voidTask {
        val action = actionCode(code, FirebaseUser.MODE_RESET_PASSWORD)
        checkPassword(newPassword)
        val record = storedRecord(action.uid)
        record.passwordHash = store.hashPassword(newPassword)
        if (EmailAuthProvider.PROVIDER_ID !in record.providers) record.providers.add(EmailAuthProvider.PROVIDER_ID)
        saveRecord(record)
        store.consumeActionCode(code)
    }

    /** Carries out an email-verification code: the account's email becomes verified. */
    fun applyActionCode(code: String): Task<Void> = voidTask {
        val action = actionCode(code, FirebaseUser.MODE_VERIFY_EMAIL)
        val record = storedRecord(action.uid)
        record.emailVerified = true
        // The signed-in user object keeps its snapshot until reload(), as the app's reload calls expect.
        store.save(record)
        store.consumeActionCode(code)
    }

    fun sendPasswordResetEmail(email: String, actionCodeSettings: ActionCodeSettings): Task<Void> = voidTask {
        checkEmail(email)
        val record = store.byEmail(email)
            ?: throw FirebaseAuthInvalidUserException(
                "ERROR_USER_NOT_FOUND",
                "There is no user record corresponding to this identifier. The user may have been deleted.",
            )
        val code = store.newActionCode(FirebaseUser.MODE_RESET_PASSWORD, record, 3600L)
        deliverActionLink(record.email ?: email, FirebaseUser.MODE_RESET_PASSWORD, code, actionCodeSettings)
    }

    private fun signIn(record: AccountRecord, providerId: String): AuthResult {
        record.lastSignIn = System.currentTimeMillis() / 1000
        record.signInProvider = providerId
        store.save(record)
        store.currentUid = record.uid
        val signedIn = FirebaseUser(this, record)
        user = signedIn
        return SignInResult(signedIn)
    }

    private fun actionCode(code: String, mode: String): ActionCode {
        val action = store.actionCode(code)
        if (action == null || action.mode != mode) {
            throw FirebaseAuthException(
                "ERROR_INVALID_ACTION_CODE",
                "The out of band code is invalid. This can happen if the code is malformed, expired, or has already been used.",
            )
        }
        return action
    }

    internal fun storedRecord(uid: String): AccountRecord = store.byUid(uid)
        ?: throw FirebaseAuthInvalidUserException(
            "ERROR_USER_NOT_FOUND",
            "There is no user record corresponding to this identifier. The user may have been deleted.",
        )

    /** Stores [record] and, when it is the signed-in account, renews the user's snapshot. */
    internal fun saveRecord(record: AccountRecord) {
        store.save(record)
        user?.let { if (it.uid == record.uid) it.record = record }
    }

    internal fun checkEmail(email: String) {
        if (!EMAIL.matches(email.trim())) {
            throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted.")
        }
    }

    internal fun checkPassword(password: String) {
        if (password.length < 6) {
            throw FirebaseAuthWeakPasswordException(
                "ERROR_WEAK_PASSWORD",
                "The given password is invalid. [ Password should be at least 6 characters ]",
                "Password should be at least 6 characters",
            )
        }
    }

    /** The stand-in's outbox: the action link goes to the log instead of an email. */
    internal fun deliverActionLink(email: String, mode: String, code: String, settings: ActionCodeSettings) {
        val link = Uri.parse(settings.url).buildUpon()
            .appendQueryParameter("mode", mode)
            .appendQueryParameter("oobCode", code)
            .apply { languageCode?.let { appendQueryParameter("lang", it) } }
            .build()
        Log.i(TAG, "Email action for $email ($mode): $link")
        println("[firebase] mail to $email ($mode): $link")
    }

    internal fun <T> task(work: () -> T): Task<T> {
        val source = TaskCompletionSource<T>()
        worker.execute {
            try {
                source.setResult(work())
            } catch (e: Exception) {
                source.setException(e)
            }
        }
        return source.task
    }

    internal fun voidTask(work: () -> Unit): Task<Void> {
        val source = TaskCompletionSource<Void>()
        worker.execute {
            try {
                work()
                source.setResult(null)
            } catch (e: Exception) {
                source.setException(e)
            }
        }
        return source.task
    }

    companion object {
        private const val TAG = "FirebaseAuth"
        private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")

        @Volatile
        private var instance: FirebaseAuth? = null

        /** The instance of the default FirebaseApp, which FirebaseApp.initializeApp must have set up. */
        @JvmStatic
        fun getInstance(): FirebaseAuth =
            instance ?: synchronized(this) { instance ?: FirebaseAuth(FirebaseApp.getInstance()).also { instance = it } }
    }
}
