package app.community

import app.model.AppHelpers
import app.model.UriData

class PrivacyPolicyDownloader(
    private val viewModel: CouponsViewModel,
    private val fileId: String,
    private val nameSuffix: String?
) {
    suspend fun run() {
        val token = com.google.firebase.components.i.A(viewModel.tokenProvider)
        val downloadRequests = viewModel._downloadRequests
        // The file is addressed as the biz base URL followed by "/files/" and fileId.
        val policyUrl = viewModel.config.getWebservice().getBizURL() + "/files/" + fileId
        val suffix = nameSuffix
        // With a null nameSuffix the middle part is empty. Otherwise the suffix is joined with a
        // leading underscore.
        val uriData = UriData(policyUrl, token, AppHelpers.concatThree("privacy_policy", if (suffix != null) "_" + suffix else "", ".pdf"))
        downloadRequests.f(uriData)
    }
}
