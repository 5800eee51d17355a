package ui.about.tsp

import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.debug.NavigationDispatcher
import app.ui.event.CalroRen
import com.quavatra.android.fluidhub.ui.feature.account.about.tsp.CalroRenActivity
import com.quavatra.android.fluidhub.ui.feature.web.WebViewActivity
import com.quavatra.biz.api.msc.model.Tsp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.ShadowProviderInstaller
import start.nodes
import start.viewTree

/**
 * A provider's details, opened as the navigator opens them for CalroRen (the provider in the intent):
 * its about header, description and contacts, and its pages, which open in the app's web view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class ProviderDetailsTest {
    @Test
    fun providerDetailsShowItsContactsAndOpenItsPages() {
        val tsp = Tsp(
            id = "city-transit", serviceProvider = true, supportsBooking = true, supportsLocations = true,
            supportsRouting = true, color = "#C62828", languageCode = "en", title = "City Transit",
            applyLegStyling = false, locationGroups = emptyList(), visible = true, description = "Subway, tram and bus.",
            supportEmail = "transit@moves.example", supportHotline = "+43 1 555 0100",
            termsOfServiceUrl = "https://moves.example/transit/terms",
        )
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        NavigationDispatcher(host).navigate(CalroRen(tsp))
        val details = Robolectric.buildActivity(CalroRenActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val shown = semantics(details)
        val texts = shown.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }
        assertTrue(texts.toString(), texts.containsAll(listOf("City Transit", "About City Transit",
            "Subway, tram and bus.", "Phone: +43 1 555 0100", "E-mail: transit@moves.example", "Terms of service")))

        shown.first { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Terms of service" }
            .let { generateSequence(it) { node -> node.parent }.first { node -> SemanticsActions.OnClick in node.config } }
            .config[SemanticsActions.OnClick].action?.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        val page = shadowOf(details).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        assertEquals("https://moves.example/transit/terms", page.getStringExtra("url"))
    }

    private fun semantics(activity: CalroRenActivity): List<SemanticsNode> =
        viewTree(activity.window.decorView).filterIsInstance<ViewRootForTest>()
            .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
}
