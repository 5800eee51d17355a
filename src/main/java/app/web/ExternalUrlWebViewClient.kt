/*
 * Lets the WebView load only http and https links itself and stops it from loading any other
 * scheme.
 */
package app.web

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class ExternalUrlWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val scheme = request?.url?.scheme
        // A true result stops the WebView from loading the link, and a null request or scheme
        // counts as non-web.
        return scheme != "http" && scheme != "https"
    }
}
