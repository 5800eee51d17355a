package app.imaging

import android.graphics.Bitmap
import app.ui.screens.logWarn
import com.squareup.picasso.Picasso
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The image download of the R8 bag app/ui5/AppScreens.kt (loadBitmapFromUrl), written here on its own under the
// package its caller (app/booking5/ProductMapper2) imports. The bag's download helper exists nowhere; the download
// goes through Picasso, the app's image loader.

/**
 * Any exception during download, other than cancellation, is logged and turned into null, so callers must handle a missing bitmap. The
 * download runs on Dispatchers.IO.
 */
suspend fun loadBitmapFromUrl(url: String): Bitmap? = try {
    withContext(Dispatchers.IO) {
        Picasso.get().load(url).get()
    }
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    logWarn("BitmapLoading", "Could not load image from url: $url")
    null
}
