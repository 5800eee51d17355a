/*
 * Adapts a five-argument callback to the WebView download listener, passing each download's URL,
 * user agent, content disposition, MIME type and length straight through.
 */
package app.web

import android.webkit.DownloadListener
import functions.QuintArgFunction
import kotlin.jvm.internal.Lambda

class DownloadDelegate(
    callbacks: Lambda<*>,
    val kind: Int,
) : DownloadListener {

    /**
     * The cast runs at construction, so a callback of any other type fails with ClassCastException
     * when the delegate is created.
     */
    val delegate = callbacks as QuintArgFunction

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        when (kind) {
            0 -> delegate.invoke(url, userAgent, contentDisposition, mimetype, contentLength)
            else -> delegate.invoke(url, userAgent, contentDisposition, mimetype, contentLength)
        }
    }
}
