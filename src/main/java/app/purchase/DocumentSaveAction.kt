/*
 * Prepares a document download and hands it to the owner's navigation: it fetches a bearer token,
 * picks a PDF file name, builds the file URL from the base URL and the document's file reference,
 * then posts a DownloadDocumentEvent.
 */
package app.purchase

import app.model.AppHelpers
import app.duration.formatDateTime
import app.ui.event.DownloadDocumentEvent
import com.quavatra.biz.api.msc.model.Document
import java.time.LocalDateTime

class DocumentSaveAction(
    private val owner: ServiceBase,
    private val document: Document,
    private val baseUrl: String
) {

    suspend fun invoke() {
        val bearerToken = owner.session.tokenSource.fetchToken(false)
        var filename = document.name
        // A null name is built from invoice, the local time as yyyyMMdd_HHmm and .pdf; other names
        // get .pdf appended unless already present, case-sensitively, so report.PDF becomes
        // report.PDF.pdf.
        if (filename == null) {
            val localDateTime = LocalDateTime.now()
            val date = localDateTime.formatDateTime("yyyyMMdd_HHmm")
            filename = AppHelpers.concatThree("invoice", date, ".pdf")
        } else if(!filename.endsWith(".pdf")) {
            filename = "$filename.pdf"
        }
        val url = "${baseUrl}/files/${document.fileReference}"
        owner.postNavigation(
            DownloadDocumentEvent(url, filename, bearerToken)
        )
    }
}
