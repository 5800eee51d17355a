/*
 * Turns failed Retrofit responses, or HttpExceptions, into a ServerError by decoding the error
 * body as JSON through ServerError.MOSHI. fromResponse and fromThrowable both funnel into
 * fromSource, and JSON that fails to parse gives null.
 */
package com.quavatra.android.fluidhub.data.error

import okhttp3.ResponseBody
import java.nio.charset.Charset
import retrofit2.HttpException
import retrofit2.Response

object ServerErrorParser {

        fun fromResponse(response: Response<*>): ServerError? {
            // A successful response gives null even if it carries an error body.
            return if (!response.raw().isSuccessful) {
                response.errorBody()?.let { fromSource(it) }
            } else {
                null
            }
        }

        fun fromSource(source: ResponseBody): ServerError? {
            // Reads a copy of the buffered body so the source itself stays unconsumed
            val buffer = source.source().run {
                // Pulls the whole remaining body into the source's buffer, so that the clone below
                // holds all of it.
                request(Long.MAX_VALUE)
                this.buffer.clone()
            }
            val charset: Charset = Charset.forName("UTF-8")
            val data = buffer.readString(charset)
            return try {
                // Malformed JSON, or JSON that does not fit ServerError, is caught and yields
                // null.
                ServerError.MOSHI.adapter(ServerError::class.java).fromJson(data)
            } catch (e: Exception) {
                null
            }
        }

        fun fromThrowable(e: Throwable): ServerError? {
            // A Throwable that is not an HttpException fails the cast and yields null.
            return try {
                (e as HttpException).response()?.errorBody()?.let { fromSource(it) }
            } catch (e: Exception) {
                null
            }
        }
    }
