/*
 * Serves the app's user account from a database-backed cache that fetches from the user API when
 * needed, and passes consent, profile, phone verification and feedback calls to the server. The
 * cache userCache is the shared state: fetchRemoteUser is its default fetcher, verifyPhoneNumber
 * writes server replies into it, and observeUser and observeUserWith read from it. Failures are
 * handled per call: consent and profile updates fall back to false through errorHandler, and the
 * phone calls turn exceptions into a ProcessResult error.
 */
package app.account2

import android.os.LocaleList
import app.auth3.AuthGateway
import app.billing.result.MetamodelProvider
import app.billing.result.UserProvider
import app.errors.ErrorHandler
import app.msc.service.UserApi
import app.prefs.guest.GuestModePrefs
import app.store3.DataSource
import app.store3.DefaultDatabaseStore
import okhttp3.OkHttpClient
import app.ui.model.FeedbackSubmissionFile
import app.ui.model.ProcessResult
import com.quavatra.android.fluidhub.common.config.ConfigurationSchema
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.android.fluidhub.data.db.FluidGoDatabase
import com.quavatra.android.fluidhub.data.error.ServerErrorParser
import com.quavatra.biz.api.msc.model.PhoneNumberVerificationRequest
import com.quavatra.biz.api.msc.model.User
import com.quavatra.biz.api.msc.model.UserAccount
import com.quavatra.biz.api.msc.model.UserConsents
import com.google.firebase.components.i
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.transformLatest

class UserRepository(
    internal val userApi: UserApi,
    internal val tokenProvider: AuthGateway,
    internal val metamodelProvider: MetamodelProvider,
    private val errorHandler: ErrorHandler,
    fluidGoDatabase: FluidGoDatabase,
    internal val okHttpClientBuilder: OkHttpClient.Builder,
    internal val config: ConfigurationSchema,
    internal val sensitiveSharedPreferences: GuestModePrefs
) : UserProvider {

    /**
     * Cache named "user" kept in fluidGoDatabase; when it must fetch it calls fetchRemoteUser, and
     * its errors go to errorHandler.performErrorHandling.
     */
    internal val userCache = DefaultDatabaseStore(
        name = "user",
        type = UserAccount::class.java,
        database = fluidGoDatabase,
        defaultFetcher = ::fetchRemoteUser,
        errorHandler = errorHandler::performErrorHandling
    )

    override suspend fun applyConsents(consents: UserConsents) =
        errorHandler.callSafely(defaultValue = false) {
            // PUT user/consents with the device's languages; true when the server took them.
            ConsentUpdateFunction(this, consents)()
        }

    override suspend fun queryUserAccount(preferredDataSource: DataSource): UserAccount? {
        // Returns null without touching the cache when the flavor disables users or guest mode is
        // on, so callers must handle null even when signed in.
        if (!FlavorConfig.get().users.enabled || sensitiveSharedPreferences.isGuestModeEnabled()) {
            return null
        }

        // preferredDataSource decides how the cache answers; the cast would throw if the store
        // held a value of another type.
        return userCache.fetchWith(preferredDataSource) as UserAccount?
    }

    /**
     * mapNotNull drops cache states that carry no data, and distinctUntilChanged suppresses
     * repeated equal accounts, so collectors see only real changes.
     */
    override fun observeUser(): Flow<UserAccount> =
        userCache.asFlow()
            .mapNotNull { it.dataOrNull() as UserAccount? }
            .distinctUntilChanged()

    /**
     * transformLatest cancels the AccountMetaFlow work for an older account as soon as a newer one
     * arrives, so only the latest account's output continues.
     */
    override fun observeUserWith(account: String?): Flow<UserAccount> =
        observeUser()
            .transformLatest { AccountMetaFlow(this@UserRepository, account)(this, it) }
            .distinctUntilChanged()

    override suspend fun updateUser(fields: User, currentUser: User): Boolean {
        return errorHandler.callSafely(defaultValue = false) {
            // Equal objects short-circuit to true without any request.
            if (fields == currentUser) return@callSafely true
            // Only the changes against currentUser are sent (PUT user); the cache takes the result.
            UserUpdater(this, currentUser, fields)()
        }
    }

    // Yields the HTTP status code of the resend request.
    override suspend fun resendPhoneNumberVerification(): ProcessResult {
        // Any exception, including one thrown by i.A, becomes a ProcessResult error through
        // ServerErrorParser; nothing is retried.
        return try {
            val token = i.A(tokenProvider)
            // Accept-Language is the device's default locale list as language tags, for example
            // "en-US,de-DE".
            userApi.resendPhoneNumberVerification(
                acceptLanguage = LocaleList.getDefault().toLanguageTags(),
                authorization = token
            ).code().let {
                ProcessResult(data = it)
            }
        } catch (e: Exception) {
            ProcessResult(error = ServerErrorParser.fromThrowable(e))
        }
    }

    override suspend fun verifyPhoneNumber(verificationCode: String): ProcessResult {
        return try {
            val token = i.A(tokenProvider)
            userApi.confirmPhoneNumber(
                PhoneNumberVerificationRequest(verificationCode),
                acceptLanguage = LocaleList.getDefault().toLanguageTags(),
                authorization = token
            ).also {
                // The account the server returns replaces the cached one before the result is
                // built, so observeUser collectors receive the updated account.
                userCache.writeValue(it)
            }.let {
                ProcessResult(data = it)
            }
        } catch (e: Exception) {
            ProcessResult(error = ServerErrorParser.fromThrowable(e))
        }
    }

    /**
     * The result is whatever FeedbackSubmitter.submit returns; this call is not wrapped by
     * errorHandler here.
     */
    override suspend fun submitFeedback(
        feedbackType: String,
        formFields: Map<String, String>,
        attachments: List<FeedbackSubmissionFile>,
    ): Boolean = FeedbackSubmitter(this, feedbackType, formFields, attachments).submit()

    /**
     * When i.A(tokenProvider) gives null, no request is made and the cache receives null.
     */
    private suspend fun fetchRemoteUser(): UserAccount? =
        i.A(tokenProvider)
            ?.let { userApi.getUser(LocaleList.getDefault().toLanguageTags(), it) }

    /** Asks the server to close the account (PUT user/requestClosure); the account as the server then holds it. */
    suspend fun requestClosure(): UserAccount = LanguageUpdater(this)()

    /** Drops the cached account (sign-out: ClearLocalDataCoroutine). */
    suspend fun refresh() = userCache.clearAll()
}
