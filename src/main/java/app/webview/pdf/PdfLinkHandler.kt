/*
 * Opens PDF links in an external viewer and ignores other MIME types. It tries an intent typed as
 * PDF first and falls back to an untyped view intent if no activity is found.
 */
package app.webview.pdf

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.net.Uri

class PdfLinkHandler(
    private val onDone: () -> Unit,
    private val onOpenIntent: (Intent) -> Unit,
) : (String, String, String, String, Long) -> Unit {

    override fun invoke(
        url: String,
        contentDisposition: String,
        @Suppress("UNUSED_PARAMETER") userAgent: String,
        mimeType: String,
        @Suppress("UNUSED_PARAMETER") contentLength: Long
    ) {
        // The match is exact and case-sensitive.
        if (MIME_TYPE_PDF != mimeType) return
        try {
            onOpenIntent(Intent(ACTION_VIEW).setDataAndType(Uri.parse(url), MIME_TYPE_PDF))
        } catch (e: ActivityNotFoundException) {
            onOpenIntent(Intent(ACTION_VIEW, Uri.parse(url)))
        } finally {
            // This runs after either path, even if the fallback throws too.
            onDone()
        }
    }

    private companion object {
        const val MIME_TYPE_PDF = "application/pdf"
    }
}
