package app.async

import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// Resumes [continuation] with the outcome of [call]; also serves as the cancellation handler that cancels [call].
class ContinuationCallback(
    private val call: Call,
    private val continuation: CancellableContinuation<Response>
) : Callback, (Throwable?) -> Unit {
    override fun onFailure(call: Call, e: IOException) {
        if (!call.d()) {
            continuation.resumeWithException(e)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        // The response is handed on as is; the awaiting code owns and must close it.
        continuation.resume(response)
    }

    // runs when the awaiting coroutine is cancelled.
    override fun invoke(throwable: Throwable?) {
        // A throw from cancel() is swallowed, so the cancellation handler itself never throws.
        try {
            call.cancel()
        } catch (e: Throwable) {
            // ignored
        }
    }
}
