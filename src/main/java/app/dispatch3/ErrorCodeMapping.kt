package app.dispatch3

import com.quavatra.biz.api.msc.model.ErrorCode

/**
 * The phone verification's cases by ErrorCode ordinal (VerificationErrorHandler): 1 for [ErrorCode.GenericError],
 * 2 for [ErrorCode.VerificationCodeExpired], 0 for every other code.
 */
object ErrorCodeMapping {
    @JvmField
    val SWITCH_MAP: IntArray = IntArray(ErrorCode.values().size).also {
        it[ErrorCode.GenericError.ordinal] = 1
        it[ErrorCode.VerificationCodeExpired.ordinal] = 2
    }
}
