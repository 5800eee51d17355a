/*
 * Provides the same preview contract as the SurfaceView variant, but uses a TextureView.
 * initialize creates the view, sizes it from performCenterCrop, makes it the parent's only child
 * and waits for its SurfaceTexture. When the texture becomes available, its buffer is set to
 * previewSize and a new Surface wrapping it goes to onReady. getPreviewBitmap reads the current
 * frame synchronously and needs initialize to have run first.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.view

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.util.Size
import android.view.Gravity
import android.view.Surface
import android.view.TextureView
import android.widget.FrameLayout

import com.ixsafen.android.sdk.capture.internal.util.logging.Timber

internal class TextureViewImpl(
    private val parentView: FrameLayout,
    private val previewSize: Size,
) : AutoFitPreviewViewImpl() {

    private lateinit var textureView: TextureView

    override fun getPreviewBitmap(width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // The current frame is copied into the supplied bitmap before this call returns, and that
        // bitmap is handed back to the caller.
        return textureView.getBitmap(bitmap)
    }

    override fun initialize(onReady: (Surface) -> Unit) {
        textureView = TextureView(parentView.context)

        val previewDimension = performCenterCrop(
            previewSize = previewSize,
            parentWidth = parentView.width,
            parentHeight = parentView.height,
        )

        textureView.layoutParams = FrameLayout.LayoutParams(
            previewDimension.width,
            previewDimension.height,
            Gravity.CENTER,
        )

        parentView.removeAllViews()
        parentView.addView(textureView)

        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture,
                width: Int,
                height: Int,
            ) {
                Timber.d("onSurfaceTextureAvailable: $width x $height")
                surface.setDefaultBufferSize(
                    previewSize.width,
                    previewSize.height,
                )
                // A new Surface is created each time the texture becomes available, so onReady can
                // run more than once for a single initialize call.
                onReady(Surface(surface))
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int,
            ) {
                Timber.d("onSurfaceTextureSizeChanged: $width x $height")
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                Timber.d("onSurfaceTextureDestroyed")
                // Returning true lets the TextureView release the SurfaceTexture itself after this
                // callback.
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                Timber.d("onSurfaceTextureUpdated")
            }
        }
    }
}
