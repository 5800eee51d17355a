/*
 * Covers the account lifecycle of the current user: registration, email and phone confirmation,
 * password changes and resets, profile and consent updates, notification preferences and closure
 * requests. Three calls take no Authorization argument (createUser, getUserGroupsForRegistration
 * and resetPassword), so they are always sent without that header. Calls returning Response<Unit?>
 * leave status checks to the caller. Calls returning a model throw on an error status and hand
 * back parsed JSON.
 */
package app.msc.service

import com.quavatra.biz.api.msc.model.CreateUserRequest
import com.quavatra.biz.api.msc.model.EmailAddressConfirmationRequest
import com.quavatra.biz.api.msc.model.MetaModel
import com.quavatra.biz.api.msc.model.NotificationPreferencesResult
import com.quavatra.biz.api.msc.model.NotificationPreferencesUpdate
import com.quavatra.biz.api.msc.model.PhoneNumberVerificationRequest
import com.quavatra.biz.api.msc.model.ResetPasswordRequest
import com.quavatra.biz.api.msc.model.UserAccount
import com.quavatra.biz.api.msc.model.UserConsents
import com.quavatra.biz.api.msc.model.UserDataMetaModelValidation
import com.quavatra.biz.api.msc.model.UserGroupsResult
import com.quavatra.biz.api.msc.model.UserPasswordRequest
import com.quavatra.biz.api.msc.model.UserUpdateDiff
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface UserApi {

    /**
     * Returns only the status, so the created account is not part of the response.
     */
    @POST("user")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun createUser(
        @Body createUserRequest: CreateUserRequest,
        @Header("Accept-Language") acceptLanguage: String?,
    ): Response<Unit?>

    /**
     * This is the only method here whose single parameter is Accept-Language, and it never sends
     * an Authorization header.
     */
    @GET("userGroupsForRegistration")
    @Headers("Accept: application/json")
    suspend fun getUserGroupsForRegistration(@Header("Accept-Language") acceptLanguage: String?): UserGroupsResult

    @GET("user/notificationPreferences")
    @Headers("Accept: application/json")
    suspend fun getNotificationPreferences(
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): NotificationPreferencesResult

    /**
     * Sends the update body and returns the resulting preferences, so the caller can replace its
     * copy without a second GET.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @PUT("user/notificationPreferences")
    suspend fun updateNotificationPreferences(
        @Body notificationPreferencesUpdate: NotificationPreferencesUpdate,
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): NotificationPreferencesResult

    @PUT("user/confirmEmailAddress")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun confirmEmailAddress(
        @Body emailAddressConfirmationRequest: EmailAddressConfirmationRequest,
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): Response<Unit?>

    /**
     * The request has no body, so only the headers identify whose verification is meant. Only the
     * status comes back.
     */
    @PUT("user/resendPhoneNumberVerification")
    @Headers("Accept: application/json")
    suspend fun resendPhoneNumberVerification(
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): Response<Unit?>

    /**
     * Unlike confirmEmailAddress, which returns only a status, this call returns the full
     * UserAccount.
     */
    @PUT("user/confirmPhoneNumber")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun confirmPhoneNumber(
        @Body phoneNumberVerificationRequest: PhoneNumberVerificationRequest,
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): UserAccount

    @PUT("user/triggerConfirmationEmail")
    @Headers("Accept: application/json")
    suspend fun triggerConfirmationEmail(
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): Response<Unit?>

    /**
     * A bodiless PUT that returns the UserAccount as the server holds it after the request.
     */
    @PUT("user/requestClosure")
    @Headers("Accept: application/json")
    suspend fun requestClosure(
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): UserAccount

    /**
     * There is no Authorization parameter, so the call goes out without that header. Success or
     * failure is read from the status.
     */
    @PUT("user/resetPassword")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun resetPassword(
        @Body resetPasswordRequest: ResetPasswordRequest,
        @Header("Accept-Language") acceptLanguage: String?,
    ): Response<Unit?>

    @GET("user")
    @Headers("Accept: application/json")
    suspend fun getUser(
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): UserAccount

    /**
     * The body type is UserUpdateDiff, not a full UserAccount, and the response is the complete
     * account after the change.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @PUT("user")
    suspend fun updateUser(
        @Body userUpdate: UserUpdateDiff,
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): UserAccount

    @PUT("user/password")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun updatePassword(
        @Body userPasswordRequest: UserPasswordRequest,
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): Response<Unit?>

    /**
     * Both profile calls URL-encode identifier into the path. The validation call also adds tspId
     * as a query parameter, but only when it is non-null.
     */
    @GET("user/userDataProfile/{identifier}")
    @Headers("Accept: application/json")
    suspend fun getUserDataProfile(
        @Path("identifier") identifier: String,
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): MetaModel

    @GET("user/userDataProfile/operation/{identifier}")
    @Headers("Accept: application/json")
    suspend fun getUserDataMetaModelValidation(
        @Path("identifier") identifier: String,
        @Query("tspId") tspId: String?,
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): UserDataMetaModelValidation

    /**
     * Sends UserConsents as the JSON body; only the status is returned.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @PUT("user/consents")
    suspend fun updateConsents(
        @Body userConsents: UserConsents,
        @Header("Accept-Language") acceptLanguage: String?,
        @Header("Authorization") authorization: String?,
    ): Response<Unit?>

}
