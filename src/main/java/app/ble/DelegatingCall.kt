/*
 * Retrofit Call wrapper that forwards cancel, isCanceled and request to the wrapped call. It
 * refuses clone, execute and enqueue with an UnsupportedOperationException naming the class. Any
 * Call member not overridden here is delegated through Kotlin's by clause.
 */
package app.ble

import okhttp3.Request
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class DelegatingCall<T>(val delegate: Call<T>) : Call<T> by delegate {

    override fun clone(): Call<T> =
        throw UnsupportedOperationException(DelegatingCall::class.java.simpleName + " doesn't support clone")

    override fun execute(): Response<T> =
        throw UnsupportedOperationException(DelegatingCall::class.java.simpleName + " doesn't support execute")

    override fun cancel() {
        delegate.cancel()
    }

    override fun isCanceled(): Boolean = delegate.isCanceled()

    override fun request(): Request = delegate.request()

    override fun enqueue(callback: Callback<T>) {
        throw UnsupportedOperationException(DelegatingCall::class.java.simpleName + " doesn't support enqueue")
    }
}
