/*
 * Sends feedback as a multipart POST to the biz web service and reports whether the response
 * status was successful. submit builds the request first, token included, and then executes it.
 * Only exceptions thrown while executing are logged and mapped to false.
 */
package app.account2

import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import app.ui.model.FeedbackSubmissionFile
import io.sentry.android.core.SentryLogcatAdapter

class FeedbackSubmitter(
    private val repository: UserRepository,
    private val feedbackType: String,
    private val formFields: Map<String, String>,
    private val attachments: List<FeedbackSubmissionFile>,
) {

    suspend fun submit(): Boolean {
        val request = buildRequest()

        return try {
            // A fresh client is built for each call; execute blocks until the response arrives,
            // and use closes the response.
            repository.okHttpClientBuilder.build()
                .newCall(request)
                .execute()
                .use { response ->
                    response.isSuccessful
                }
        } catch (e: Exception) {
            SentryLogcatAdapter.e("postUserFeedback", "Could not send feedback form data: ${e.message}")
            false
        }
    }

    private suspend fun buildRequest(): Request {
        val multipartBody = buildMultipartBody()
        val token = repository.tokenProvider.A()

        val builder = Request.Builder()
        builder.url("${repository.config.webservice.bizURL}/user/feedback/$feedbackType")
        builder.method("POST", multipartBody)
        // A null token throws here, before submit's try block, so the exception reaches the caller
        // instead of yielding false.
        builder.addHeader("Authorization", token!!)
        return builder.build()
    }

    private fun buildMultipartBody(): MultipartBody {
        val builder = MultipartBody.Builder()
        // multipart form type
        builder.setType(MultipartBody.FORM)

        for ((key, value) in formFields) {
            // the form's "description" field is sent as "comments"
            val name = if (key == "description") "comments" else key
            builder.addFormDataPart(name, value)
        }
        attachments.forEach { attachment ->
            val content = attachment.content ?: return@forEach
            val length = content.size
            // No media type is set, and the whole array is sent starting at offset 0.
            val requestBody = content.toRequestBody(null, 0, length)
            val multipartName = attachment.fileName
            // The file name is used as both the part name and its filename.
            builder.addFormDataPart(multipartName, multipartName, requestBody)
        }

        return builder.build()
    }

}
