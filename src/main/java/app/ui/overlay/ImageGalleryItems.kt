/*
 * Builds the image gallery's two navigation destinations, a two-column grid and a pager. A grid
 * tap passes its position as the pager route's index. The pager's first page comes from selectedId
 * when that is non-negative, else from the route argument, and is clamped to the list. Back on the
 * pager finishes the activity when selectedId is set to anything but -1; otherwise it returns to
 * the grid.
 */
package app.ui.overlay

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.ui.feature.nearby.location.images.ImageGalleryActivity

/**
 * The image gallery's navigation graph (ImageGalleryContent's NavHost): "root" shows the images in a grid, a tap
 * opens "viewpager?index=N", which pages through the images starting at N. [selectedId] is the index the activity
 * was started with: a non-negative one wins over the route's index, and back then closes the activity (it was
 * opened on the pager); otherwise back returns to the grid. Back on the grid leaves the activity.
 */
internal class ImageGalleryItems(
    private val items: ArrayList<*>,
    private val activity: ImageGalleryActivity,
    private val navController: NavHostController,
    private val selectedId: Int?,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable("root") {
            Column(Modifier.fillMaxSize()) {
                BackButton { activity.onBackPressed() }
                LazyVerticalGrid(GridCells.Fixed(2), Modifier.fillMaxSize()) {
                    // The index given is the item's position in items, which is also the page the
                    // pager opens on.
                    itemsIndexed(items) { index, item ->
                        GalleryImage(item, Modifier.aspectRatio(1f).padding(4.dp)
                            .clickable { navController.navigate("viewpager?index=$index") })
                    }
                }
            }
        }
        // The index is an optional query argument with default 0, so "viewpager" with no index
        // opens on the first page.
        builder.composable(
            "viewpager?index={index}",
            arguments = listOf(navArgument("index") { type = NavType.IntType; defaultValue = 0 }),
        ) { entry ->
            val start = if (selectedId != null && selectedId >= 0) selectedId else entry.arguments?.getInt("index") ?: 0
            // Clamping keeps the first page in range: with 5 items a start of 7 becomes 4; with no
            // items the range is 0..0 and the pager has zero pages.
            val pagerState = rememberPagerState(start.coerceIn(0, maxOf(items.size - 1, 0))) { items.size }
            Column(Modifier.fillMaxSize()) {
                BackButton {
                    // Null or -1 means the pager was reached from the grid, so back goes up one
                    // step; any other value finishes the activity.
                    if (selectedId == null || selectedId == -1) navController.navigateUp() else activity.finish()
                }
                // The page counter is one-based: page 0 of 3 reads 1 and 3.
                Text(stringResource(R.string.authorization_images_counter, pagerState.currentPage + 1, items.size),
                    Modifier.padding(horizontal = 16.dp))
                HorizontalPager(pagerState, Modifier.fillMaxSize()) { page ->
                    GalleryImage(items[page], Modifier.fillMaxSize(), ContentScale.Fit)
                }
            }
        }
    }
}

@Composable
private fun BackButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) { Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.back)) }
}

@Composable
private fun GalleryImage(item: Any?, modifier: Modifier, scale: ContentScale = ContentScale.Crop) {
    // Items that are not Bitmaps draw nothing and leave their grid cell or page empty.
    val bitmap = item as? Bitmap ?: return
    Image(bitmap.asImageBitmap(), contentDescription = null, modifier = modifier, contentScale = scale)
}
