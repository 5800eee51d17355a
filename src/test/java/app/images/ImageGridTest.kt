package app.images

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.quavatra.android.fluidhub.ui.feature.nearby.location.products.DefaultLocationProductsActivity
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.imageslider.ImageSlider
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.imageslider.imagegridviewer.ImageGridViewerActivity
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.imageslider.imageviewer.ImageViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import start.ShadowProviderInstaller
import start.StartDriver
import start.viewTree
import stubs.backend.BackendServer

/**
 * The image grid: a product with more photos than its slider shows (Bike 102, five) ends its slider with the "Go"
 * tile, which opens all of them in a grid (ImageGridViewerActivity); a tap on one there opens the full-screen viewer
 * on it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class ImageGridTest {
    @Test
    fun theGoTileShowsAllPhotosInAGrid() {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            driver.launch(Intent(app, DefaultLocationProductsActivity::class.java).putExtra("locationId", "bike-opera"))
            driver.perform("wait:Bike 102")
            // Bike 102's slider: three photos and the "Go" tile, which a finger reaches by scrolling the slider.
            val slider = viewTree(driver.current.window.decorView).filterIsInstance<ImageSlider>().single { it.adapter.itemCount == 4 }
            val row = viewTree(slider).filterIsInstance<RecyclerView>().first()
            row.scrollToPosition(3)
            driver.perform("idle:500")
            viewTree(row.findViewHolderForAdapterPosition(3)!!.itemView).first { it.hasOnClickListeners() }.performClick()
            driver.perform("idle:1000")
            assertEquals(ImageGridViewerActivity::class.java, driver.current.javaClass)
            val grid = viewTree(driver.current.window.decorView).filterIsInstance<ImageSlider>().single()
            // Five photos and the filler of the second column.
            assertEquals(6, grid.adapter.itemCount)

            val third = viewTree(grid).filterIsInstance<RecyclerView>().first().getChildAt(2)
            viewTree(third).first { it.hasOnClickListeners() }.performClick()
            driver.perform("idle:1000")
            assertEquals(ImageViewerActivity::class.java, driver.current.javaClass)
            assertEquals(2, driver.current.intent.getIntExtra("fluidgo.image.index", -1))
        } finally {
            driver.close()
            backend.stop()
        }
    }
}
