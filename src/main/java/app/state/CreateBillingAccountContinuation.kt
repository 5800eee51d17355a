package app.state

import app.availability3.AppHelpers
import com.quavatra.biz.api.msc.model.CreateBillingAccountRequest
import com.quavatra.biz.api.msc.model.ErrorCode

/**
 * Submits the entered voucher code by creating a billing account and updates
 * the state with the outcome. Errors without a message of their own are
 * reported through the event stream.
 */
internal suspend fun VoucherViewModel.createBillingAccount() {
    // The request uses the voucher code held in the state at the moment of the call.
    val result = billingAccountProvider.createBillingAccount(
        CreateBillingAccountRequest(_state.value.voucherCode)
    )

    if (result.isSuccess) {
        _state.value = StateIdle.INSTANCE
        return
    }

    // A failure with a null error leaves both the state and the events untouched.
    val error = result.error ?: return
    // The error must be an ErrorCode, since any other type makes this cast throw.
    val errorResId = when (error as ErrorCode) {
        // Only these four voucher errors get their own message. Every other ErrorCode takes the
        // generic event path.
        ErrorCode.SECRET_INVALID -> 2131888184
        ErrorCode.SECRET_ALREADY_REDEEMED -> 2131888185
        ErrorCode.SECRET_EXPIRED -> 2131888186
        ErrorCode.SECRET_LIMIT_EXCEEDED -> 2131888187
        else -> null
    }
    if (errorResId == null) {
        // With no collector subscribed, this event is dropped. With collectors subscribed, emit
        // suspends until each has received it.
        _events.emit(Pair(true, 2131886943))
    } else {
        // The entered code is kept so the field keeps its text. If the new value equals the
        // current one, StateFlow emits nothing new.
        _state.value = VoucherRedemptionFailed(
            _state.value.voucherCode,
            AppHelpers.resources.getString(errorResId),
        )
    }
}
