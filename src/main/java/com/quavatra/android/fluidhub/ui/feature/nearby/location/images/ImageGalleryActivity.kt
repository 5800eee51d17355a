/*
 * Opens a full-screen image gallery from byte arrays passed in the launching intent. It decodes
 * them to bitmaps and hands them to a Compose gallery, or finishes at once when no images were
 * passed.
 */
package com.quavatra.android.fluidhub.ui.feature.nearby.location.images

import android.os.Bundle
import androidx.activity.compose.setContent
import app.base.GeneratedActivityBase
import app.ui.overlay.ImageGalleryContent
import dagger.hilt.android.AndroidEntryPoint
import app.util.decodeBitmap
import util.getObject as resolve

@AndroidEntryPoint
class ImageGalleryActivity : GeneratedActivityBase(46) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val imageBytesList = intent.extras?.get("images")?.resolve<List<ByteArray>>()
        // Null only when the intent has no extras; a missing key gives -1.
        val startingIndex = intent.extras?.getInt("starting_index", -1)
        // Example: starting_index 3 gives "viewpager?index=3", while a missing or negative index
        // gives "root".
        val uniqueIdentifier = if (startingIndex != null && startingIndex >= 0) "viewpager?index=$startingIndex" else "root"

        if (imageBytesList != null) {
            val imageList = imageBytesList.mapNotNull { imageBytes ->
                imageBytes.decodeBitmap()
            } // filter out null items before rendering
            setContent {
                ImageGalleryContent(uniqueIdentifier, ArrayList(imageList), this@ImageGalleryActivity, startingIndex)()
            }
        } else {
            finish()
        }
    }
}
