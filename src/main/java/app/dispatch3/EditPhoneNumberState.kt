/*
 * Describes the phone-number editing step: the typed number, whether Continue is enabled, and
 * validateInput, which the view model sets alongside a disabled Continue after a rejected number.
 */
package app.dispatch3

import com.quavatra.biz.api.msc.model.User

public data class EditPhoneNumberState internal constructor(
    override val user: User,
    override val phoneNumberInput: String,
    override val isContinueButtonEnabled: Boolean,
    override val mspHotline: String?,
    override val mspTitle: String?,
    val validateInput: Boolean,
) : PhoneVerificationState(user, phoneNumberInput, isContinueButtonEnabled, mspHotline, mspTitle) {

    /**
     * Fresh edit with Continue enabled and validation off; used on each keystroke and when
     * reopening the editor.
     */
    internal constructor(
        user: User,
        phoneNumberInput: String,
        mspHotline: String?,
        mspTitle: String?,
    ) : this(
        user = user,
        phoneNumberInput = phoneNumberInput,
        isContinueButtonEnabled = true,
        validateInput = false,
        mspHotline = mspHotline,
        mspTitle = mspTitle,
    )
}
