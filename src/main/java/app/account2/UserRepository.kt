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
import app.tls.OkHttpClientBuilder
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
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest

class UserRepository(
    private val userApi: UserApi,
    internal val tokenProvider: AuthGateway,
    private val metamodelProvider: MetamodelProvider,
    private val errorHandler: ErrorHandler,
    fluidGoDatabase: FluidGoDatabase,
    internal val okHttpClientBuilder: OkHttpClientBuilder,
    internal val config: ConfigurationSchema,
    private val sensitiveSharedPreferences: GuestModePrefs
) : UserProvider {

    private val userCache = DefaultDatabaseStore(
        key = "user",
        clazz = UserAccount::class.java,
        db = fluidGoDatabase,
        remoteFetchStrategy = ::fetchUser,
        exceptionListener = errorHandler::performErrorHandling
    )

    override suspend fun applyConsents(consents: UserConsents) =
        errorHandler.callSafely(defaultValue = false) {
            // Reads the account from the server rather than the cache, so the user id is current.
            // A null token or a null account yields false.
            fetchUser()?.let { userAccount ->
                userApi.updateUserConsents(
                    userAccount.user.id,
                    consents,
                    LocaleList.getDefault().toLanguageTags(),
                    i.A(tokenProvider) ?: return@callSafely false
                )
                    ?.also { userCache.writeValue(it) }
                true
            } ?: false
        } ?: false

    override suspend fun queryUserAccount(preferredDataSource: DataSource): UserAccount? {
        // Users disabled, or guest mode on, always gives null without reading the cache or the
        // server.
        if (!FlavorConfig.get().users.enabled || sensitiveSharedPreferences.isGuestModeEnabled()) {
            return null
        }

        return userCache.fetchWith(preferredDataSource)
    }

    override fun observeUser() =
        userCache.asFlow()
            .map { it.dataOrNull() }
            .map { it?.user }
            .distinctUntilChanged()

    override fun observeUserWith(account: String?) =
        observeUser()
            .mapLatest { user -> user?.takeIf { it.id.toString() == account } }
            .distinctUntilChanged()

    override suspend fun updateUser(fields: User, currentUser: User): Boolean {
        return errorHandler.callSafely(defaultValue = false) {
            // Equal fields skip the request and count as success.
            if (fields == currentUser) return@callSafely true
            val token = i.A(tokenProvider) ?: return@callSafely false
            userCache.writeValue(
                userApi.updateUser(fields, LocaleList.getDefault().toLanguageTags(), token)
            )
            true
        } ?: false
    }

    // Yields the HTTP status code of the resend request.
    override suspend fun resendPhoneNumberVerification(): ProcessResult {
        return try {
            val token = i.A(tokenProvider)
            userApi.resendPhoneNumberVerification(
                language = LocaleList.getDefault().toLanguageTags(),
                idToken = token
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
                language = LocaleList.getDefault().toLanguageTags(),
                idToken = token
            ).also {
                // The cache is updated before returning, so observeUser emits the confirmed
                // account.
                userCache.writeValue(it)
            }.let {
                ProcessResult(data = it)
            }
        } catch (e: Exception) {
            ProcessResult(error = ServerErrorParser.fromThrowable(e))
        }
    }

    override suspend fun submitFeedback(
        feedbackType: String,
        formFields: Map<String, String>,
        attachments: List<FeedbackSubmissionFile>,
    ): Boolean = FeedbackSubmitter(this, feedbackType, formFields, attachments).submit()

    /**
     * Serves as the cache's remote fetch. When i.A gives null, no request is made and the result
     * is null.
     */
    private suspend fun fetchUser() =
        i.A(tokenProvider)
            ?.let { userApi.fetchAccount(LocaleList.getDefault().toLanguageTags(), it) }
}
