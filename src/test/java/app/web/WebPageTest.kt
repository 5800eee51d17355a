package app.web

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import app.ui.webview.WebViewScreenBinding
import com.quavatra.android.fluidhub.ui.feature.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.ShadowProviderInstaller

/**
 * A web page in the app (the navigator's UrlDestination: WebViewActivity with its title and url extras),
 * under the manifest's application and its component: the page's title in the toolbar, the page loaded with
 * JavaScript, links of other schemes kept out of the web view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class WebPageTest {
    @Test
    fun pageIsShownUnderItsTitleAndOtherSchemesStayOut() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, WebViewActivity::class.java).putExtra("title", "Terms").putExtra("url", "https://moves.example/terms")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Terms", activity.supportActionBar?.title)
        val webView = (activity.binding as WebViewScreenBinding).webView
        assertEquals("https://moves.example/terms", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
        val client = shadowOf(webView).webViewClient
        fun opens(url: String) = !client.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        assertTrue(opens("https://moves.example/privacy"))
        assertFalse(opens("mailto:help@moves.example"))
    }
}
