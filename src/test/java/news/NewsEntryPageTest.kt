/*
 * Drives the news list activity through the start driver against the stub backend and checks that
 * a feed entry id opens on its own page. The user is signed in through the app's own Hilt
 * component before launch, so the activity finds the session already in place. The driver waits
 * for texts to appear, and the web view's shadow reports the URL and headers it was last loaded
 * with. Back returns to the list, and tapping a second row loads that row's page in turn.
 */
package news

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import com.quavatra.android.fluidhub.ui.feature.news.services.NewsListActivity
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import start.ShadowProviderInstaller
import start.StartDriver
import stubs.backend.BackendServer

/**
 * A news feed entry (the list's "news_id", as the News tab's tap sends it) opens on its own page: its
 * category, channel, title and, in a web view, its content page loaded with the user's authorization header; back
 * shows the list at its category, whose rows open their pages too.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class NewsEntryPageTest {
    @Test
    fun aFeedEntryOpensOnItsPage() {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            // The Robolectric application is the Hilt application, so its generated component
            // hands out the same auth provider the activity will use.
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            // runBlocking waits for the suspending sign-in, so the launch that follows happens
            // signed in.
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }

            // The extras are the ones the News tab's tap sends; the title waited for next is entry
            // n-101's.
            driver.launch(Intent(app, NewsListActivity::class.java).putExtra("show_full_screen", true).putExtra("news_id", "n-101"))
            listOf("wait:Tram 2 diverted this weekend", "idle:1000").forEach { driver.perform(it) }
            assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Traffic", "Tram 2 diverted this weekend")))
            val page = shadowOf(webView(driver.current.window.decorView))
            // The content URL ends with the entry id, n-101 here.
            assertEquals("http://127.0.0.1:8089/msc/v6/news/content/n-101", page.lastLoadedUrl)
            // Only a non-blank value is required, so any authorization value passes; the header
            // map is printed if the check fails.
            assertTrue(page.lastAdditionalHttpHeaders.toString(), page.lastAdditionalHttpHeaders["Authorization"].orEmpty().isNotBlank())

            // After back, the second entry's title must show in the list before it can be tapped.
            listOf("back", "wait:New bike station at Central Station", "tap:New bike station at Central Station", "idle:1000").forEach { driver.perform(it) }
            // The web view is searched for again, because the tap brings up another page; its URL
            // must end with n-102.
            assertEquals("http://127.0.0.1:8089/msc/v6/news/content/n-102", shadowOf(webView(driver.current.window.decorView)).lastLoadedUrl)
        } finally {
            driver.close()
            backend.stop()
        }
    }

    /**
     * A depth-first search for the first WebView. A WebView answers itself, and a group tries its
     * children in order. A leaf that is no WebView gives an empty range, so firstNotNullOf throws;
     * runCatching turns a child's throw into null so the search moves on to the next child. At the
     * top level that throw fails the test when no WebView exists at all.
     */
    private fun webView(view: View): WebView =
        view as? WebView ?: (0 until ((view as? ViewGroup)?.childCount ?: 0)).firstNotNullOf { runCatching { webView((view as ViewGroup).getChildAt(it)) }.getOrNull() }
}
