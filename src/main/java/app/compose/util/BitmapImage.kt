package app.compose.util

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap

/** A loaded [bitmap], drawn as decoration; nothing while it is null. */
@Composable
fun BitmapImage(bitmap: Bitmap?, modifier: Modifier = Modifier) {
    if (bitmap != null) Image(bitmap.asImageBitmap(), null, modifier)
}
