/*
 * Shows a camera preview in a SurfaceView centred in the given FrameLayout, and hands its Surface
 * to the caller once the platform creates it. initialize builds the view, sizes it from
 * performCenterCrop and makes it the parent's only child. It then registers a holder callback that
 * fixes the buffer size to previewSize before calling onReady. getPreviewBitmap reads back the
 * view's pixels with PixelCopy and depends on surfaceView, so initialize must run first.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.view

import android.graphics.Bitmap
import android.util.Size
import android.view.Gravity
import android.view.PixelCopy
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout

import com.ixsafen.android.sdk.capture.internal.util.logging.Timber

internal class SurfaceViewImpl(
    private val parentView: FrameLayout,
    private val previewSize: Size,
) : AutoFitPreviewViewImpl() {

    /**
     * Assigned in initialize; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var surfaceView: SurfaceView

    private fun logPixelCopyResult(result: Int) {
        if (result == PixelCopy.SUCCESS) {
            Timber.d("PreviewSurfaceView PixelCopy succeeded")
        } else {
            Timber.e("PreviewSurfaceView PixelCopy failed with error $result")
        }
    }

    override fun getPreviewBitmap(width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // With no valid surface, the new all-transparent bitmap is returned and no copy is
        // requested.
        if (!surfaceView.holder.surface.isValid) {
            return bitmap
        }

        // PixelCopy fills the bitmap asynchronously and reports to logPixelCopyResult on the
        // view's handler; this method returns the bitmap without waiting for that result.
        PixelCopy.request(surfaceView, bitmap, ::logPixelCopyResult, surfaceView.handler)
        return bitmap
    }

    override fun initialize(onReady: (Surface) -> Unit) {
        surfaceView = SurfaceView(parentView.context)

        val previewDimension = performCenterCrop(
            previewSize = previewSize,
            parentWidth = parentView.width,
            parentHeight = parentView.height,
        )

        surfaceView.layoutParams = FrameLayout.LayoutParams(
            previewDimension.width,
            previewDimension.height,
            Gravity.CENTER,
        )

        // Clearing the parent first means a second initialize call replaces the old view instead
        // of stacking a new one.
        parentView.removeAllViews()
        parentView.addView(surfaceView)

        surfaceView.holder.addCallback(
            object : SurfaceHolder.Callback {
                override fun surfaceCreated(holder: SurfaceHolder) {
                    Timber.d("surfaceCreated: ${surfaceView.width} x ${surfaceView.height}")
                    // The buffer takes previewSize whatever the view's laid-out size is, so frames
                    // keep the preview resolution.
                    holder.setFixedSize(
                        previewSize.width,
                        previewSize.height,
                    )
                    onReady(holder.surface)
                }

                override fun surfaceChanged(
                    holder: SurfaceHolder,
                    format: Int,
                    width: Int,
                    height: Int,
                ) {
                    Timber.d("surfaceChanged: $width x $height")
                }

                override fun surfaceDestroyed(holder: SurfaceHolder) {
                    Timber.d("surfaceDestroyed")
                }
            },
        )
    }
}
