// Backend stand-in server (stubs/backend): the account endpoints (app/msc/service/UserApi.kt, DeviceService.kt,
// IxsafenApi.kt): registration, the user profile with its metamodel checks, e-mail and phone confirmation, passwords,
// consents, closure, notification preferences, push devices and the ID-verification start.
package stubs.backend

import com.quavatra.biz.api.msc.model.CreateUserRequest
import com.quavatra.biz.api.msc.model.EmailAddressConfirmationRequest
import com.quavatra.biz.api.msc.model.ErrorCode
import com.quavatra.biz.api.msc.model.ErrorDescriptionHint
import com.quavatra.biz.api.msc.model.Field
import com.quavatra.biz.api.msc.model.IxsafenSdkTokenResponse
import com.quavatra.biz.api.msc.model.MetaModel
import com.quavatra.biz.api.msc.model.MscDevice
import com.quavatra.biz.api.msc.model.MscDeviceUpdate
import com.quavatra.biz.api.msc.model.NotificationPreference
import com.quavatra.biz.api.msc.model.NotificationPreferencesResult
import com.quavatra.biz.api.msc.model.NotificationPreferencesUpdate
import com.quavatra.biz.api.msc.model.PhoneNumberVerificationRequest
import com.quavatra.biz.api.msc.model.ResetPasswordRequest
import com.quavatra.biz.api.msc.model.User
import com.quavatra.biz.api.msc.model.UserAccount
import com.quavatra.biz.api.msc.model.UserConsents
import com.quavatra.biz.api.msc.model.UserDataMetaModelValidation
import com.quavatra.biz.api.msc.model.UserDrivingLicense
import com.quavatra.biz.api.msc.model.UserDrivingLicenseValidation
import com.quavatra.biz.api.msc.model.UserGroup
import com.quavatra.biz.api.msc.model.UserGroupRegistration
import com.quavatra.biz.api.msc.model.UserGroupsResult
import com.quavatra.biz.api.msc.model.UserPasswordRequest
import java.time.LocalDate
import java.time.Period

class Users(private val store: Store, private val auth: Auth) {

    private val emailPattern = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
    private val phonePattern = Regex("^\\+?[0-9][0-9 ]{5,19}$")

    fun register(r: Routes) {
        r.post("user", Access.PUBLIC, ::createUser)
        r.get("userGroupsForRegistration", Access.PUBLIC) { ok(UserGroupsResult(groups = registrationGroups())) }
        // The account is read before its e-mail address is confirmed only to learn that it isn't: the app waits on this answer.
        r.get("user", Access.ACCOUNT) {
            if (it.session?.emailVerified == false) throw ApiError(403, ErrorCode.EMAIL_UNCONFIRMED, "e-mail address not confirmed")
            ok(account(it.user))
        }
        r.put("user", Access.USER, ::updateUser)
        r.put("user/password", Access.USER, ::updatePassword)
        r.put("user/resetPassword", Access.PUBLIC, ::resetPassword)
        r.put("user/confirmEmailAddress", Access.ACCOUNT, ::confirmEmail)
        r.put("user/triggerConfirmationEmail", Access.ACCOUNT, ::triggerConfirmationEmail)
        r.put("user/resendPhoneNumberVerification", Access.USER, ::resendPhoneCode)
        r.put("user/confirmPhoneNumber", Access.USER, ::confirmPhone)
        r.put("user/requestClosure", Access.USER, ::requestClosure)
        r.put("user/consents", Access.ACCOUNT, ::updateConsents)
        r.get("user/userDataProfile/{identifier}", Access.ACCOUNT) { ok(metaModel(it.path("identifier"))) }
        r.get("user/userDataProfile/operation/{identifier}", Access.ACCOUNT) { c ->
            val missing = missingFields(c.user, c.path("identifier"), c.q("tspId"))
            ok(UserDataMetaModelValidation(id = c.user.metaModelId, currentlyValid = missing.isEmpty(), invalidFieldHints = missing.ifEmpty { null }))
        }
        r.get("user/notificationPreferences", Access.USER) { ok(preferences(it.user.notificationPrefs)) }
        r.put("user/notificationPreferences", Access.USER) { c ->
            applyPreferences(c.user.notificationPrefs, c.body(NotificationPreferencesUpdate::class.java))
            ok(preferences(c.user.notificationPrefs))
        }
        // A guest's device registers too (the app sends no token then): it is bound to no user.
        r.post("device", Access.GUEST, ::registerDevice)
        r.put("device", Access.GUEST) { c ->
            val device = device(c)
            device.pushToken = c.body(MscDeviceUpdate::class.java).pushToken
            device.userId = c.session?.user?.id
            noContent()
        }
        r.put("device/unbind", Access.PUBLIC) { c ->
            device(c).userId = null
            noContent()
        }
        r.get("device/notificationPreferences", Access.PUBLIC) { c -> ok(preferences(device(c).prefs)) }
        r.put("device/notificationPreferences", Access.PUBLIC) { c ->
            val device = device(c)
            applyPreferences(device.prefs, c.body(NotificationPreferencesUpdate::class.java))
            ok(preferences(device.prefs))
        }
        r.post("ixsafen/sdkToken/{applicationId}", Access.USER, ::ixsafenToken)
        r.put("ixsafen/initiateCheck", Access.USER, ::ixsafenCheck)
    }

    // ---- the account as the app reads it

    fun account(user: UserRec): UserAccount {
        decideVerification(user)
        return UserAccount(
            accountState = user.accountState,
            billingState = billingState(user),
            billingDeactivated = user.billingDeactivated,
            createDate = user.createDate,
            groups = user.groups.mapNotNull { store.userGroups[it] }.map { UserGroup(id = it.id, name = it.name, displayToUser = it.displayToUser, description = it.description) },
            metaModelId = user.metaModelId,
            userData = user.data.copy(email = user.email),
            psp = user.psp,
        )
    }

    /** Billing is active once the user can pay: a payment method, or an active shared or credit account. */
    private fun billingState(user: UserRec): UserAccount.BillingState {
        if (user.accountState == UserAccount.AccountState.CLOSURE_REQUESTED) return UserAccount.BillingState.CLOSURE_REQUESTED
        val canPay = store.paymentMethods.values.any { it.userId == user.id && !it.discontinued } ||
            store.accounts.values.any { a -> a.members[user.id] == true || (a.ownerUserId == user.id && (a.balance ?: 0.0) > 0.0) }
        return if (canPay) UserAccount.BillingState.ACTIVE else UserAccount.BillingState.UNVERIFIED
    }

    private fun registrationGroups() = store.userGroups.values.filter { it.displayToUser }.map {
        UserGroupRegistration(id = it.id, name = it.name, displayToUser = true, description = it.description,
            requiresCodeForUserRegistration = it.registrationCodes.isNotEmpty())
    }

    private fun metaModel(id: String): MetaModel {
        val fields = store.metaModels[id] ?: throw notFound(ErrorCode.USER_PROFILE_DATA_META_MODEL_NOT_FOUND, "metamodel $id")
        return MetaModel(id = id, fields = fields.map { Field(fieldName = it.name, required = it.required, modifiable = Field.Modifiable.valueOf(it.modifiable)) })
    }

    /**
     * The metamodel fields an operation needs that the user's data lacks. The operation's own list (seed "operations",
     * plus the TSP's additions) is used when there is one; otherwise the metamodel's required fields.
     */
    fun missingFields(user: UserRec, operation: String, tspId: String?): List<ErrorDescriptionHint> {
        val fields = store.metaModels[user.metaModelId].orEmpty()
        val needed = (store.operations[operation] ?: fields.filter { it.required }.map { it.name }) +
            (tspId?.let { store.tspOperations[it]?.get(operation) }.orEmpty())
        val data = Json.toTree(User::class.java, user.data.copy(email = user.email))
        return needed.distinct().filter { !present(data, it) }.map { ErrorDescriptionHint(key = it, message = "$it is required") }
    }

    /** Throws USER_PROFILE_DATA_INCOMPLETE with the missing fields as hints (read by ErrorHandler). */
    fun requireComplete(user: UserRec, operation: String, tspId: String?) {
        val missing = missingFields(user, operation, tspId)
        if (missing.isNotEmpty()) throw ApiError(403, ErrorCode.USER_PROFILE_DATA_INCOMPLETE, "profile data incomplete for $operation", missing)
    }

    private fun present(tree: Any?, path: String): Boolean {
        var node = tree
        for (key in path.split('.')) node = (node as? Map<*, *>)?.get(key) ?: return false
        // A licence an operation needs verified counts once its verification succeeded.
        if (path == "drivingLicense.validation.state") return node == UserDrivingLicenseValidation.State.SUCCESSFUL.name
        return when (node) {
            is Boolean -> node
            is String -> node.isNotBlank()
            else -> true
        }
    }

    // ---- registration and sign-in data

    private fun createUser(c: Call): Reply {
        val request = c.body(CreateUserRequest::class.java)
        val email = request.email.trim()
        if (!emailPattern.matches(email)) throw badInput("not an e-mail address", "email")
        if (request.password.length < 8) throw badInput("the password needs at least 8 characters", "password")
        if (store.userByEmail(email) != null) throw conflict(ErrorCode.USER_ALREADY_EXISTS, "an account with this e-mail address exists")
        val groups = auth.defaultGroups()
        request.userGroupId?.takeIf { it.isNotEmpty() }?.let { groupId ->
            val group = store.userGroups[groupId]?.takeIf { it.displayToUser } ?: throw badInput("unknown user group $groupId", "userGroupId")
            if (group.registrationCodes.isNotEmpty()) {
                val code = request.registrationCode?.takeIf { it.isNotBlank() }
                    ?: throw ApiError(400, ErrorCode.REGISTRATION_CODE_MISSING, "group ${group.name} needs a registration code")
                if (code !in group.registrationCodes) throw ApiError(400, ErrorCode.REGISTRATION_CODE_INVALID, "registration code not valid for ${group.name}")
            }
            groups += group.id
        }
        val user = UserRec(
            id = store.nextId("u"), email = email, password = request.password, firebaseUid = null, emailConfirmed = false,
            accountState = UserAccount.AccountState.INITIALIZED, billingState = UserAccount.BillingState.UNVERIFIED,
            createDate = store.now(), groups = groups, metaModelId = store.metaModels.keys.first(), data = User(email = email),
        )
        store.notificationDefs.forEach { user.notificationPrefs[it.code] = it.default }
        // An invited address is confirmed by the secret of its invite link; any other gets a confirmation mail.
        val invited = store.invitations.remove(email)
        user.emailSecret = invited ?: store.secret(32)
        store.users[user.id] = user
        if (invited == null) sendConfirmation(user)
        return createdEmpty()
    }

    /** The confirmation mail carries the app's confirm-email link (DeeplinkHandlerActivity) with the secret. */
    private fun sendConfirmation(user: UserRec) {
        val link = "${store.msp.info.strOr("appLinkPrefix") ?: ""}confirm-email?secret=${user.emailSecret}&email=${java.net.URLEncoder.encode(user.email, Charsets.UTF_8)}"
        store.send("mail to ${user.email}: confirm your address: $link")
    }

    private fun confirmEmail(c: Call): Reply {
        val secret = c.body(EmailAddressConfirmationRequest::class.java).onboardingSecret
        val user = c.user
        // An unused invitation to the user's address confirms it too (a provider sign-in from its invite link), used up as by the registration.
        if (user.emailSecret != null && secret == user.emailSecret || store.invitations.remove(user.email, secret)) {
            user.emailConfirmed = true
            user.emailSecret = null
            if (user.accountState == UserAccount.AccountState.INITIALIZED) user.accountState = UserAccount.AccountState.ACTIVE
            return noContent()
        }
        throw ApiError(400, ErrorCode.SECRET_INVALID, "confirmation secret not valid")
    }

    private fun triggerConfirmationEmail(c: Call): Reply {
        val user = c.user
        if (c.session?.via == "firebase") throw ApiError(400, ErrorCode.EMAIL_CONFIRMATION_NOT_SUPPORTED, "the sign-in provider confirms this address")
        if (user.emailConfirmed) throw conflict(ErrorCode.STATE_PRECONDITION_UNFULFILLED, "e-mail address already confirmed")
        user.emailSecret = store.secret(32)
        sendConfirmation(user)
        return noContent()
    }

    private fun updatePassword(c: Call): Reply {
        val user = c.user
        val request = c.body(UserPasswordRequest::class.java)
        if (user.password == null) throw ApiError(400, ErrorCode.INVALID_SIGN_IN_PROVIDER, "this account signs in with another provider")
        if (request.newPassword.length < 8) throw badInput("the password needs at least 8 characters", "newPassword")
        user.password = request.newPassword
        // Other sessions end with the old password.
        store.refreshTokens.entries.removeIf { it.value == user.id }
        return noContent()
    }

    private fun resetPassword(c: Call): Reply {
        val request = c.body(ResetPasswordRequest::class.java)
        val token = request.token
        if (token != null) {
            val user = store.users.values.firstOrNull { it.resetToken == token } ?: throw ApiError(400, ErrorCode.SECRET_INVALID, "reset token not valid")
            if (user.resetTokenExpires!!.isBefore(store.now())) throw ApiError(400, ErrorCode.SECRET_EXPIRED, "reset token expired")
            return noContent()
        }
        val email = request.email ?: throw badInput("email or token required", "email")
        // An unknown address is answered the same way, so the call does not tell which addresses have accounts.
        store.userByEmail(email)?.takeIf { it.password != null }?.let { user ->
            user.resetToken = store.secret(32)
            user.resetTokenExpires = store.now().plusHours(24)
            store.send("mail to ${user.email}: reset your password with token ${user.resetToken}")
        }
        return noContent()
    }

    // ---- profile

    private fun updateUser(c: Call): Reply {
        val user = c.user
        val patch = c.bodyTree()
        val before = Json.toTree(User::class.java, user.data.copy(email = user.email)) as Map<*, *>
        val after = mergePatch(before, patch) as Map<*, *>
        if ((after["email"] as? String)?.equals(user.email, ignoreCase = true) == false) {
            throw ApiError(400, ErrorCode.EMAIL_CANNOT_BE_CHANGED, "the e-mail address cannot be changed here")
        }
        val changed = changedPaths(before, after)
        val fields = store.metaModels[user.metaModelId].orEmpty()
        for (path in changed) {
            val field = fields.firstOrNull { path == it.name || path.startsWith(it.name + ".") } ?: continue
            val wasPresent = present(before, field.name)
            if (field.modifiable == "NEVER" || (field.modifiable == "ONLY_IF_NOT_PRESENT" && wasPresent)) {
                throw ApiError(403, ErrorCode.USER_UPDATE_NOT_ALLOWED, "${field.name} cannot be changed",
                    listOf(ErrorDescriptionHint(key = field.name, message = "not modifiable")))
            }
        }
        var data = try {
            Json.fromTree<User>(User::class.java, after)!!
        } catch (e: Exception) {
            throw badInput("user data not understood: ${e.message}")
        }
        data.dateOfBirth?.let { birth ->
            val age = Period.between(birth, LocalDate.now(store.msp.zone)).years
            if (birth.isAfter(LocalDate.now(store.msp.zone)) || age < 16 || age > 120) {
                throw ApiError(400, ErrorCode.BIRTHDAY_OUTSIDE_APPROVED_RANGE, "date of birth outside the approved range",
                    listOf(ErrorDescriptionHint(key = "dateOfBirth", message = "age must be between 16 and 120")))
            }
        }
        // A changed driving licence needs a new verification.
        if (changed.any { it.startsWith("drivingLicense.") && !it.startsWith("drivingLicense.validation") }) {
            data = data.copy(drivingLicense = data.drivingLicense?.copy(validation = null))
        }
        if ("phoneNumber" in changed) {
            val number = data.phoneNumber
            when {
                number == null -> data = data.copy(phoneNumberVerifiedOn = null, phoneNumberUnverified = null)
                !phonePattern.matches(number) -> throw badInput("not a phone number", "phoneNumber")
                store.msp.phoneVerification -> {
                    // The new number waits for its SMS code; the verified one stays until then.
                    data = data.copy(phoneNumber = user.data.phoneNumber, phoneNumberUnverified = number)
                    sendPhoneCode(user, number)
                }
                else -> data = data.copy(phoneNumberVerifiedOn = null)
            }
        }
        user.data = data
        return ok(account(user))
    }

    private fun changedPaths(before: Any?, after: Any?, prefix: String = ""): List<String> {
        if (before is Map<*, *> && after is Map<*, *>) {
            return (before.keys + after.keys).distinct().flatMap { key ->
                changedPaths(before[key], after[key], if (prefix.isEmpty()) "$key" else "$prefix.$key")
            }
        }
        return if (before == after) emptyList() else listOf(prefix)
    }

    private fun sendPhoneCode(user: UserRec, number: String) {
        user.phoneCode = store.digits(4)
        user.phoneCodeTries = 0
        store.send("sms to $number: your verification code is ${user.phoneCode}")
    }

    private fun resendPhoneCode(c: Call): Reply {
        if (!store.msp.phoneVerification) throw ApiError(400, ErrorCode.PHONE_VERIFICATION_NOT_ENABLED, "phone verification is not enabled")
        val number = c.user.data.phoneNumberUnverified ?: throw conflict(ErrorCode.STATE_PRECONDITION_UNFULFILLED, "no phone number waits for verification")
        sendPhoneCode(c.user, number)
        return noContent()
    }

    private fun confirmPhone(c: Call): Reply {
        if (!store.msp.phoneVerification) throw ApiError(400, ErrorCode.PHONE_VERIFICATION_NOT_ENABLED, "phone verification is not enabled")
        val user = c.user
        val code = c.body(PhoneNumberVerificationRequest::class.java).code.trim()
        val number = user.data.phoneNumberUnverified ?: throw conflict(ErrorCode.STATE_PRECONDITION_UNFULFILLED, "no phone number waits for verification")
        if (user.phoneCodeTries >= 5) throw ApiError(429, ErrorCode.TOO_MANY_TRIES, "too many wrong codes; ask for a new one")
        if (code != user.phoneCode) {
            user.phoneCodeTries++
            throw ApiError(400, ErrorCode.VERIFICATION_CODE_INVALID, "verification code not valid",
                listOf(ErrorDescriptionHint(key = "code", message = "wrong code")))
        }
        user.phoneCode = null
        user.data = user.data.copy(phoneNumber = number, phoneNumberUnverified = null, phoneNumberVerifiedOn = store.now())
        return ok(account(user))
    }

    private fun updateConsents(c: Call): Reply {
        val given = c.body(UserConsents::class.java)
        val user = c.user
        val old = user.data.consents
        user.data = user.data.copy(consents = UserConsents(
            privacyPolicy = given.privacyPolicy ?: old?.privacyPolicy,
            termsOfService = given.termsOfService ?: old?.termsOfService,
            marketing = given.marketing ?: old?.marketing,
        ))
        return noContent()
    }

    private fun requestClosure(c: Call): Reply {
        val user = c.user
        val open = store.bookings.values.count { it.userId == user.id && it.state in Bookings.ACTIVE_STATES }
        if (open > 0) throw conflict(ErrorCode.STATE_PRECONDITION_UNFULFILLED, "$open booking(s) still open")
        user.accountState = UserAccount.AccountState.CLOSURE_REQUESTED
        store.devices.values.filter { it.userId == user.id }.forEach { it.userId = null }
        store.send("mail to ${user.email}: we received your request to close your account")
        return ok(account(user))
    }

    // ---- notification preferences and devices

    private fun preferences(values: Map<String, Boolean>) = NotificationPreferencesResult(
        notificationPreferences = store.notificationDefs.map {
            NotificationPreference(code = it.code, pushEnabled = values[it.code] ?: it.default, name = it.name, description = it.description)
        },
    )

    private fun applyPreferences(values: MutableMap<String, Boolean>, update: NotificationPreferencesUpdate) {
        val known = store.notificationDefs.map { it.code }.toSet()
        update.notificationPreferences.firstOrNull { it.code !in known }?.let { throw badInput("unknown notification preference ${it.code}", it.code) }
        update.notificationPreferences.forEach { values[it.code] = it.pushEnabled }
    }

    private fun device(c: Call): DeviceRec {
        val token = c.header("Device-Token") ?: throw badInput("Device-Token header missing", "Device-Token")
        return store.devices[token] ?: throw notFound(ErrorCode.DEVICE_NOT_FOUND, "device")
    }

    private fun registerDevice(c: Call): Reply {
        val pushToken = c.body(MscDeviceUpdate::class.java).pushToken
        if (pushToken.isBlank()) throw badInput("push token missing", "pushToken")
        // The same push token again means the same device: its binding moves to the caller.
        val device = store.devices.values.firstOrNull { it.pushToken == pushToken }
            ?: DeviceRec(store.secret(32), pushToken, null).also { d ->
                store.notificationDefs.forEach { d.prefs[it.code] = it.default }
                store.devices[d.token] = d
            }
        device.userId = c.session?.user?.id
        return ok(MscDevice(deviceToken = device.token))
    }

    // ---- ID verification (the ID-verification service's own decision is stood in for by the licence data)

    private fun ixsafenToken(c: Call): Reply {
        val applicationId = c.path("applicationId")
        if (applicationId !in store.ixsafenApplications) throw notFound(ErrorCode.INVALID_IDENTIFIER, "verification application $applicationId")
        val token = "${applicationId}.${c.user.id}.${store.secret(24)}"
        c.user.ixsafenToken = token
        return ok(IxsafenSdkTokenResponse(token = token))
    }

    private fun ixsafenCheck(c: Call): Reply {
        val user = c.user
        if (user.ixsafenToken == null) throw conflict(ErrorCode.NO_VERIFICATION_IN_PROGRESS, "no verification was started")
        val now = store.now()
        user.verificationRequests.removeIf { it.isBefore(now.minusDays(1)) }
        if (user.verificationRequests.size >= 3) throw ApiError(429, ErrorCode.TOO_MANY_VERIFICATION_REQUESTS, "at most 3 checks a day")
        user.verificationRequests += now
        user.ixsafenToken = null
        val licence = user.data.drivingLicense ?: UserDrivingLicense()
        user.data = user.data.copy(drivingLicense = licence.copy(validation = UserDrivingLicenseValidation(
            state = UserDrivingLicenseValidation.State.PENDING, lastStateChange = now)))
        user.verificationDecisionAt = now.plusSeconds(10)
        return noContent()
    }

    /** A pending check is decided after its waiting time: it passes when the licence data is complete and valid. */
    private fun decideVerification(user: UserRec) {
        val licence = user.data.drivingLicense ?: return
        val at = user.verificationDecisionAt ?: return
        if (licence.validation?.state != UserDrivingLicenseValidation.State.PENDING || at.isAfter(store.now())) return
        val problems = buildList {
            if (licence.number.isNullOrBlank() || licence.country.isNullOrBlank()) add(UserDrivingLicenseValidation.Problems.DOCUMENT_DISCREPANCY)
            if (licence.expiryDate?.isBefore(LocalDate.now(store.msp.zone)) != false) add(UserDrivingLicenseValidation.Problems.DOCUMENT_DISCREPANCY)
            if (user.data.firstName.isNullOrBlank() || user.data.lastName.isNullOrBlank() || user.data.dateOfBirth == null) add(UserDrivingLicenseValidation.Problems.FACIAL_IMAGE_DISCREPANCY)
        }.distinct()
        user.verificationDecisionAt = null
        user.data = user.data.copy(drivingLicense = licence.copy(validation = UserDrivingLicenseValidation(
            state = if (problems.isEmpty()) UserDrivingLicenseValidation.State.SUCCESSFUL else UserDrivingLicenseValidation.State.FAILED,
            lastStateChange = at,
            problems = problems.ifEmpty { null },
        )))
    }
}

/** RFC 7386 merge patch: what PUT user sends (UserUpdateDiffJsonAdapter writes changed fields, null for removed). */
fun mergePatch(target: Any?, patch: Any?): Any? {
    if (patch !is Map<*, *>) return patch
    val result = LinkedHashMap<String, Any?>()
    (target as? Map<*, *>)?.forEach { (k, v) -> result[k.toString()] = v }
    for ((k, v) in patch) {
        val key = k.toString()
        if (v == null) result.remove(key) else result[key] = mergePatch(result[key], v)
    }
    return result
}
