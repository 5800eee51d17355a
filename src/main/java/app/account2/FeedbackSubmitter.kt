package app.account2

import A.e_2
import Cl.A_2
import Cl.E_2
import Cl.G_2
import Dl.b_2
import L4.h_2
import app.ui.model.FeedbackSubmissionFile
import com.google.firebase.components.i
import io.sentry.android.core.SentryLogcatAdapter
import okhttp3.OkHttpClient

class FeedbackSubmitter(
    private val repository: UserRepository,
    private val feedbackType: String,
    private val formFields: Map<String, String>,
    private val attachments: List<FeedbackSubmissionFile>,
) {

    /**
     * Request building is outside the try, so its exceptions reach the caller; send failures are
     * logged and give false.
     */
    suspend fun submit(): Boolean {
        val request = buildRequest()

        return try {
            OkHttpClient(repository.okHttpClientBuilder)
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

    private suspend fun buildRequest(): E_2 {
        val multipartBody = buildMultipartBody()
        val token = i.A(repository.tokenProvider)

        val builder = h_2(1)
        builder.s("${repository.config.webservice.bizURL}/user/feedback/$feedbackType")
        builder.p("POST", multipartBody)
        builder.m("Authorization", token!!)
        return builder.c()
    }

    private fun buildMultipartBody(): A_2 {
        val builder = e_2(0)
        // multipart form type
        builder.O(A_2.f)

        for ((key, value) in formFields) {
            // the form's "description" field is sent as "comments"
            val name = if (key == "description") "comments" else key
            builder.f(name, value)
        }
        attachments.forEach { attachment ->
            val content = attachment.content ?: return@forEach
            val length = content.size
            b_2.c(content.size, 0, length)
            val requestBody = G_2(null, length, content, 0)
            // File name serves as both part name and filename.
            val multipartName = attachment.fileName
            builder.g(multipartName, multipartName, requestBody)
        }

        return builder.i()
    }

}
