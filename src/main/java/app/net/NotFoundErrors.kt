package app.net

import com.quavatra.android.fluidhub.data.error.ServerErrorParser
import com.quavatra.biz.api.msc.model.ErrorCode

/**
 * True when the server answered that the requested item doesn't exist (an unknown identifier or location); false
 * for any other failure, including one that carries no server error.
 */
fun Exception.isNotFoundError(): Boolean =
    ServerErrorParser.fromThrowable(this)?.errorCode in listOf(ErrorCode.INVALID_IDENTIFIER, ErrorCode.LOCATION_NOT_FOUND)
