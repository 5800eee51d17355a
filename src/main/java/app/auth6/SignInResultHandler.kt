/*
 * Resumes a coroutine from a task's success listener: branch 0 resumes with SignInSuccess, and any
 * other branch passes the value on as a Quote.
 */
package app.auth6

import app.auth.result.SignInSuccess
import app.ble.Quote
import com.google.firebase.auth.AuthResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class SignInResultHandler(
    val continuation: CancellableContinuation<Any?>,
    val branch: Int,
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (branch) {
            0 -> {
                val result = o as AuthResult
                continuation.resume(SignInSuccess)
            }
            else -> {
                val quote = o as Quote
                // The cancellation handler is empty, so nothing is released if the coroutine was
                // already cancelled.
                continuation.resume(quote) { _: Throwable -> }
            }
        }
    }
}
