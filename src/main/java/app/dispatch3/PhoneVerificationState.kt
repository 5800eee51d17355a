package app.dispatch3

import com.quavatra.biz.api.msc.model.User

/**
 * A step of the phone-number verification (PhoneVerificationViewModel.stateFlow): loading the user
 * ([InitialState]), entering the number ([EditPhoneNumberState]), entering the SMS code ([ValidateState]), the
 * number confirmed ([UnverifiedState], left with Continue) and done ([CompletedState]). Every step carries the user
 * and the MSP's support hotline and title; the steps without a user of their own carry an empty one.
 */
sealed class PhoneVerificationState(
    open val user: User,
    open val phoneNumberInput: String = "",
    open val isContinueButtonEnabled: Boolean = false,
    open val mspHotline: String? = null,
    open val mspTitle: String? = null,
)

/** The user and the MSP are being loaded. */
object InitialState : PhoneVerificationState(User())

/** The code was accepted and the number is confirmed; Continue completes the flow. */
object UnverifiedState : PhoneVerificationState(User(), isContinueButtonEnabled = true)

/** The verification is finished; the screen closes. */
object CompletedState : PhoneVerificationState(User())
