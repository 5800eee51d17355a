/*
 * Holds the code-entry step: four digit slots keyed 0 to 3 and all empty by default, Continue
 * disabled by default, plus a progress flag and an error dialog with title and message.
 */
package app.dispatch3

import com.quavatra.biz.api.msc.model.User

public data class ValidateState internal constructor(
    override val user: User,
    override val isContinueButtonEnabled: Boolean = false,
    override val mspHotline: String?,
    override val mspTitle: String?,
    val formattedPhoneNumber: String,
    val showProgressIndicator: Boolean = false,
    val verificationCode: Map<Int, String?> = (0..3).associateWith { null },
    val isErrorDialogShowing: Boolean = false,
    val errorTitle: String? = null,
    val errorMessage: String? = null,
) : PhoneVerificationState(
    user = user,
    isContinueButtonEnabled = isContinueButtonEnabled,
    mspHotline = mspHotline,
    mspTitle = mspTitle,
)
