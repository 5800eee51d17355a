/*
 * Adapts a Retrofit callback to ApiCallback, sending HTTP error responses, successful bodies and
 * transport failures to separate handlers.
 */
package com.ixsafen.api.client

import logging.Logger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ResponseCallback(
    private val callback: ApiCallback,
    private val errorParser: ErrorParser,
) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        val okHttpResponse = response.raw()
        // Non-2xx responses never reach onSuccess. Their body is parsed for error data and passed
        // on with the status code and message.
        if (!okHttpResponse.isSuccessful) {
            val errorData = errorParser.parse(response)
            callback.onError(okHttpResponse.code, okHttpResponse.message, errorData)
            return
        }

        // The body may be null, for example on an empty 2xx response.
        callback.onSuccess(response.body())
    }

    override fun onFailure(call: Call<Any>, e: Throwable) {
        // Failures with no response, such as network errors, are forwarded first and then logged.
        callback.onFailure(e)
        Logger.log("$LOG_TAG/onFailure:${e}")
    }

    companion object {
        private val LOG_TAG = "IxsafenAPI.${ResponseCallback::class.java.simpleName}"
    }
}
