package app.ui.model

import com.quavatra.android.fluidhub.data.error.ServerError
import com.quavatra.biz.api.msc.model.ErrorCode

/**
 * The outcome of a call to the server: the [data] it gave, or the [error] it failed with (a [ServerError], an
 * [ErrorCode] or a message resource id, as the call reports it). An empty result (no data, no error) is a call that
 * gave nothing, and counts as no success.
 */
class ProcessResult(
    val data: Any? = null,
    val error: Any? = null,
) {
    /** True when the call gave its data and no error. */
    val isSuccess: Boolean
        get() = error == null && data != null

    /** The error code of the failure: the [ErrorCode] itself, or the code of a [ServerError]. */
    val errorCode: ErrorCode?
        get() = when (error) {
            is ErrorCode -> error
            is ServerError -> error.errorCode
            else -> null
        }

    /** The server's error, where the call failed with one. */
    val serverError: ServerError?
        get() = error as? ServerError

    override fun toString(): String = "ProcessResult(data=$data, error=$error)"
}
