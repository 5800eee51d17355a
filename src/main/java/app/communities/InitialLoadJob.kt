/*
 * For each download request from the communities view model, posts a DownloadDocumentEvent with
 * its uri, file name and token to the activity's resolved view model.
 */
package app.communities

import app.ui.event.DownloadDocumentEvent
import com.quavatra.android.fluidhub.ui.feature.account.communityconnections.communities.CommunitiesActivity

internal class InitialLoadJob(
    private val activity: CommunitiesActivity,
) {
    suspend fun run() {
        CommunitiesActivity.getViewModel(activity).downloadRequestFlow.collect { data ->
            activity.resolveViewModel().postNavigation(DownloadDocumentEvent(data.uri, data.fileName, data.token))
        }
    }
}
