package app.billing.result

import app.store3.DataSource
import app.ui.model.FeedbackSubmissionFile
import app.ui.model.ProcessResult
import com.quavatra.biz.api.msc.model.User
import com.quavatra.biz.api.msc.model.UserAccount
import com.quavatra.biz.api.msc.model.UserConsents
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The signed-in user's account (DI provider 33 binds app.account2.UserRepository): the user from the cache or the
 * server, profile and consent updates, phone number verification and feedback forms.
 */
interface UserProvider {
    /** The cached account; emits again whenever it changes (nothing while none is stored). */
    fun observeUser(): Flow<UserAccount>

    /**
     * The cached account, emitted again whenever the user-data metamodel [account] (null: the account's own
     * metaModelId) is loaded, so screens that show metamodel fields see both.
     */
    fun observeUserWith(account: String?): Flow<UserAccount>

    /** The account from the cache or the server as [preferredDataSource] says; null without users or in guest mode. */
    suspend fun queryUserAccount(preferredDataSource: DataSource): UserAccount?

    /** Sends the user's [consents] (PUT user/consents); true when the server took them. */
    suspend fun applyConsents(consents: UserConsents): Boolean

    /** Saves the edited [fields] of [currentUser] (PUT user); true when saved or when nothing changed. */
    suspend fun updateUser(fields: User, currentUser: User): Boolean

    /** Asks the server to send the phone verification code again; the data is the HTTP status code. */
    suspend fun resendPhoneNumberVerification(): ProcessResult

    /** Confirms the phone number with the SMS [verificationCode]; the data is the updated account. */
    suspend fun verifyPhoneNumber(verificationCode: String): ProcessResult

    /**
     * Posts a feedback form of the type [feedbackType] with its [formFields] and [attachments]
     * (POST user/feedback/{type}, multipart); true when the server took it.
     */
    suspend fun submitFeedback(
        feedbackType: String,
        formFields: Map<String, String>,
        attachments: List<FeedbackSubmissionFile>,
    ): Boolean

    /**
     * The feedback form [formId] with the account that fills it (the form's load: its contact fields are the
     * account's), emitted again whenever the account changes.
     */
    fun observeForm(formId: String): Flow<Pair<UserAccount, String>> = observeUser().map { it to formId }

    /** The account as [queryUserAccount] gives it (the name several screens use). */
    suspend fun getUserAccount(preferredDataSource: DataSource = DataSource.Cache): UserAccount? =
        queryUserAccount(preferredDataSource)

    /** The account as [queryUserAccount] gives it (the phone verification's name). */
    suspend fun fetchUser(preferredDataSource: DataSource): UserAccount? = queryUserAccount(preferredDataSource)

    /** Saves the edited [fields] of [currentUser], as [updateUser] (the phone verification's name). */
    suspend fun applyConsents(fields: User, currentUser: User): Boolean = updateUser(fields, currentUser)
}
