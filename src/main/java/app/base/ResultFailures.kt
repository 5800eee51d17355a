@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.base

/**
 * The check a resumed coroutine body makes on the value it is resumed with (the compiled form's
 * `ResultKt.throwOnFailure($result)`): a failure rethrows the exception it holds, any other value
 * passes through. Users: app/ui3/TypeUpdateCoroutine, and the bodies that called it as
 * `SharedUi.throwIfFailed` (app/pager2/PagingSuspendLambda, the app/auth/unauthenticated loaders,
 * app/auth/flow/SubmitRegistrationAction).
 */
object ResultFailures {
    @JvmStatic
    fun throwIfFailed(value: Any?) {
        if (value is Result.Failure) throw value.exception
    }
}
