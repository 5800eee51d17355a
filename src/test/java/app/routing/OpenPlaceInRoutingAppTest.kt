/*
 * Drives the place card end to end with a paused main looper. It signs in against a local backend,
 * hosts the location detail fragment in the products activity, finds the Compose node showing the
 * navigate string and runs the click action on it or its nearest clickable ancestor. The
 * bottom-sheet dialog that opens has its routing-app list laid out by hand so that its first row
 * exists. Clicking that row must start an ACTION_VIEW intent with a fixed directions URL and close
 * the sheet.
 */
package app.routing

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import app.fragment4.LocationDetailFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.ui.feature.nearby.location.products.DefaultLocationProductsActivity
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import start.ShadowProviderInstaller
import start.nodes
import start.viewTree
import stubs.backend.BackendServer
import testsupport.idleUntil

/**
 * A routing app from a place: the location card's "Navigate" (LocationAddressDeeplink to the place's coordinate) lists the
 * routing apps the configuration has for walking; the tapped app opens with the place as its destination (no origin:
 * the app takes the device's position), and the sheet closes.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class OpenPlaceInRoutingAppTest {
    private val backend = BackendServer.start()

    @After
    fun stop() = backend.stop()

    @Test
    fun aPlaceOpensInTheChosenRoutingApp() {
        val app = RuntimeEnvironment.getApplication()
        // The auth repository is reached through the application's generated Hilt component rather
        // than built here, and it is cast to AppComponent to get its providers.
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        // signInWithEmail suspends, so runBlocking makes sign-in finish before the activity is set
        // up.
        runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
        val intent = Intent(app, DefaultLocationProductsActivity::class.java).putExtra("locationId", "stop-museum")
        // setup() takes the activity through create, start, resume and visible, so its window and
        // decor view exist for the semantics search.
        val host = Robolectric.buildActivity(DefaultLocationProductsActivity::class.java, intent).setup().get()
        // commitNow adds the fragment synchronously, so its views are attached before polling
        // starts.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, LocationDetailFragment().apply {
            arguments = bundleOf("LocationId" to "stop-museum", "showActionButtons" to true)
        }).commitNow()
        // This is re-evaluated on every poll. It walks every view under the decor view, keeps the
        // Compose roots, flattens their unmerged semantics trees and returns the first node whose
        // text parts, joined with ", ", equal the navigate string. It returns null until that node
        // is composed.
        val navigate = {
            viewTree(host.window.decorView).filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
                .firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == host.getString(R.string.navigate) }
        }
        idleUntil(clockStep = java.time.Duration.ofMillis(16)) { navigate() != null }
        // The text node may not carry the click itself, so the code walks up through its parents
        // to the first node with OnClick. first throws if there is none, and the !! fails if the
        // action is null.
        generateSequence(navigate()) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        // With the looper paused, the work posted by the click, including showing the dialog, runs
        // only when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle()

        // The cast fails if the most recently shown dialog is not a BottomSheetDialog.
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        val list = sheet.findViewById<RecyclerView>(R.id.modalBottomSheetRoutingAppContentRecyclerView)!!
        // RecyclerView creates its child rows only during layout, so without this measure and
        // layout getChildAt(0) would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).performClick()
        // nextStartedActivity returns the oldest intent the shadow has recorded, or null if
        // nothing was started.
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The comparison is on the exact string, so it fixes the parameter order, the empty origin
        // and the walking travel mode.
        assertEquals("https://www.google.com/maps/dir/?api=1&origin=&destination=48.2035,16.3585&travelmode=walking", opened.dataString)
        assertFalse(sheet.isShowing)
    }
}
