/*
 * Feeds ServerErrorParser Retrofit error responses built in memory and checks its results for a
 * known code, an unknown code, a non-JSON body and a throwable that is not an HttpException, then
 * checks which profile hint ErrorHintParser picks.
 */
package com.quavatra.android.fluidhub.data.error

import com.quavatra.biz.api.msc.model.ErrorCode
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

/**
 * A failed call's error body as the repositories and the error handler read it (ServerErrorParser.fromThrowable /
 * fromResponse), and the profile id a consents error hands on (ErrorHintParser, IncompleteConsentsViewModel).
 */
class ServerErrorParserTest {
    /**
     * Wraps a status and a JSON-typed body in a Retrofit error Response, which HttpException
     * carries just as it would for a real failed call.
     */
    private fun failed(status: Int, body: String) =
        Response.error<Any>(status, body.toResponseBody("application/json".toMediaType()))

    @Test
    fun aFailedCallsBodyGivesItsCodeAndStaysReadable() {
        val response = failed(409, """{"code":"BOOKING_NOT_FOUND","message":"gone","hints":[{"key":"x"}]}""")
        val error = ServerErrorParser.fromThrowable(HttpException(response))!!
        assertEquals(ErrorCode.BOOKING_NOT_FOUND to "gone", error.errorCode to error.message)
        // The same response is read a second time through fromResponse and still yields the code.
        assertEquals(ErrorCode.BOOKING_NOT_FOUND, ServerErrorParser.fromResponse(response)!!.errorCode)

        val unknown = ServerErrorParser.fromThrowable(HttpException(failed(400, """{"code":"NEW_CODE","message":"m"}""")))!!
        // An unrecognised code string gives a null errorCode but keeps the message.
        assertEquals(null to "m", unknown.errorCode to unknown.message)

        // An HTML body and an IOException both give null instead of throwing.
        assertNull(ServerErrorParser.fromThrowable(HttpException(failed(502, "<html>Bad gateway</html>"))))
        assertNull(ServerErrorParser.fromThrowable(IOException("offline")))
    }

    @Test
    fun theProfileIdComesFromTheFirstUserProfileHint() {
        val hints = listOf(
            ServerError.ErrorHint("consents:privacyPolicy"),
            ServerError.ErrorHint("userProfileId:p-7"),
            ServerError.ErrorHint("userProfileId:p-8"),
        )
        // Only userProfileId hints count, and the first one wins: p-7 is returned, not p-8.
        assertEquals("p-7", ErrorHintParser.findUserProfileId(hints))
    }
}
