/*
 * Waits one millisecond, then loads the URL into the WebView with the given extra request headers.
 */
package app.news3

import android.webkit.WebView
import kotlinx.coroutines.delay

class WebViewLoadCoroutine(webView: WebView, url: String, headers: Map<String, String>) {
    val webView = webView
    val url = url
    val headers = headers

    suspend fun invoke() {
        delay(1L)
        webView.loadUrl(url, headers)
    }
}
