/*
 * Emits a token-carrying download request for fileId on privacyPolicyEvents.
 */
package app.ui.handlers

import app.model.UriData

suspend fun ConnectionViewModel.DownloadPrivacyPolicyCoroutine(fileId: String) {
    val token = tokenProvider.A()
    // A community named "Foo" gives privacy_policy_Foo.pdf, and with no name the file is
    // privacy_policy.pdf.
    val privacy = connectionState.value.community?.name
    val uriData = UriData(
        "${config.webservice.bizURL}/files/$fileId",
        token,
        "privacy_policy${privacy?.let{ "_$privacy" } ?: ""}.pdf")
    privacyPolicyEvents.emit(uriData)
}
