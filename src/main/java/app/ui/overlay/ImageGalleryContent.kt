/*
 * Composes the image gallery: a full-screen NavHost built from the items, plus a status bar
 * overlay driven by lifecycle and navigation. An ON_RESUME event is written into a shared state
 * holder. showLifecycleOverlay reads that event together with the current back stack entry to set
 * the status bar. ClearStateAction, which resets the holder to null, is handed to the overlay as
 * its dispose callback.
 */
package app.ui.overlay

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.settings2.LifecycleEventEffect
import com.quavatra.android.fluidhub.ui.feature.nearby.location.images.ImageGalleryActivity

internal class ImageGalleryContent(
    private val title: String,
    private val items: ArrayList<*>,
    private val activity: ImageGalleryActivity,
    private val selectedId: Int?,
) {
    @Composable
    operator fun invoke() {
        val navController = rememberNavController()
        val backStackEntry = navController.currentBackStackEntryAsState()
        // Remembered so the held event survives recomposition; ResumeEventListener and
        // ClearStateAction both write this same holder.
        val stateHolder = remember { mutableStateOf<Lifecycle.Event?>(null) }
        val resumeListener = remember { ResumeEventListener(stateHolder) }
        LifecycleEventEffect(resumeListener)
        val value = stateHolder.value
        val entry = backStackEntry.value
        val clearAction = remember { ClearStateAction(stateHolder) }
        showLifecycleOverlay(value, clearAction, entry)
        NavHost(
            navController,
            title,
            Modifier.fillMaxSize(),
            builder = ImageGalleryItems(items, activity, navController, selectedId),
        )
    }
}
