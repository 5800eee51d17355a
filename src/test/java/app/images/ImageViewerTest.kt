/*
 * Drives the location products screen under Robolectric against a local backend, finds an image
 * slider that has pictures, clicks its first picture and checks both the intent that click starts
 * and the viewer activity built from that intent. The looper is paused, so the test lays out the
 * window itself and idles until a slider is ready. It then reads the started intent from the
 * host's shadow and replays it into a second activity build.
 */
package app.images

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quavatra.android.fluidhub.ui.feature.nearby.location.products.DefaultLocationProductsActivity
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.imageslider.ImageSlider
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.imageslider.imageviewer.ImageViewerActivity
import databinding.ActivityViewPagerToolbarBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.ShadowProviderInstaller
import start.viewTree
import stubs.backend.BackendServer
import testsupport.idleUntil

/**
 * The products at a bike station (DefaultLocationProductsActivity, GET locations/{id}) show each bike's
 * picture in an image slider; a tap on it opens the full-screen viewer (ImageViewerActivity) on that picture.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class ImageViewerTest {
    /**
     * The field initializer starts the server when JUnit creates the test instance, before the
     * test body builds any activity. stop() shuts it down after each test.
     */
    private val backend = BackendServer.start()

    @After
    fun stop() = backend.stop()

    @Test
    fun aProductsPictureOpensInTheFullScreenViewer() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, DefaultLocationProductsActivity::class.java).putExtra("locationId", "bike-opera")
        val host = Robolectric.buildActivity(DefaultLocationProductsActivity::class.java, intent).setup().get()
        val root = host.window.decorView
        // Skips sliders that are hidden or whose adapter is empty, so the wait below ends only
        // once a picture can actually be reached.
        fun sliders() = viewTree(root).filterIsInstance<ImageSlider>().filter { it.isShown && it.adapter.itemCount > 0 }
        idleUntil {
            // Measures and lays out the decor view at exactly 1080 by 1920 pixels on every check.
            // Views added since the last check then get a size, and the slider's RecyclerView can
            // create the child that getChildAt(0) reads below.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            sliders().isNotEmpty()
        }
        // Child 0 of the slider's RecyclerView is the first picture, which the index assertion
        // below expects the viewer to open at 0.
        val picture = viewTree(sliders().first()).filterIsInstance<RecyclerView>().first().getChildAt(0)
        // The click listener may sit on the item view or on a view inside it, so the first view in
        // the item's tree that has one receives the click.
        viewTree(picture).first { it.hasOnClickListeners() }.performClick()

        var opened: Intent? = null
        // nextStartedActivity hands the intent out once, so it is kept in opened as soon as it
        // appears rather than read again after the wait.
        idleUntil { shadowOf(host).nextStartedActivity?.also { opened = it } != null }
        assertEquals(ImageViewerActivity::class.java.name, opened!!.component!!.className)
        // The default of -1 tells an absent extra apart from the expected index 0.
        assertEquals(0, opened!!.getIntExtra("fluidgo.image.index", -1))
        // The captured intent is built into a real ImageViewerActivity, whose pager must then hold
        // exactly one page.
        val viewer = Robolectric.buildActivity(ImageViewerActivity::class.java, opened).setup().get()
        assertEquals(1, (viewer.binding as ActivityViewPagerToolbarBinding).pager.adapter!!.count)
    }
}
