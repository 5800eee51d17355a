/*
 * Shows an image inside a card sized by the viewWidth and viewHeight attributes, taken from a URL
 * through Picasso or, when the URL is null or empty, decoded from a byte blob. Every path fades
 * the progress bar out; on failure the fallback helper either shows a drawable or fades the whole
 * view out. The binding adapter is an extension function on the view, so it reaches the private
 * binding and the fallback helper.
 */
package com.quavatra.android.fluidhub.ui.legacy.ui.custom.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import com.quavatra.android.fluidhub.R
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import databinding.LayoutCardProgressBinding
import app.util.decodeBitmap
import viewutils.fadeOut

class LoadingImageViewRounded @JvmOverloads constructor(

    context: Context,
    attrs: AttributeSet? = null

) : FrameLayout(context, attrs) {

    private val binding: LayoutCardProgressBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.layout_card_progress,
        this,
        true
    )

    /**
     * With a drawable resource the image shows it; with the default null the whole view fades out
     * rather than leaving an empty card.
     */
    private fun setToFallbackImageOrGone(fallbackDrawableResource: Int? = null) {
        fadeOut(binding.progressBar, false)
        if (fallbackDrawableResource != null) {
            with(binding.image) {
                setImageResource(fallbackDrawableResource)
            }
        } else {
            fadeOut(this, false)
        }
    }

    companion object {

        @JvmStatic
        @BindingAdapter(
            value = [
                "imageName",
                "imageBlob",
                "viewWidth",
                "viewHeight"
            ],
            requireAll = true
        )
        /**
         * requireAll = true means data binding only calls this when all four attributes are set; a
         * non-empty URL always takes precedence over the blob.
         */
        fun LoadingImageViewRounded.loadImage(
            url: String?,
            blob: ByteArray?,
            width: Int,
            height: Int
        ) {
            with(binding) {
                // Width and height go straight into the layout params, so they are pixel sizes or
                // the MATCH_PARENT/WRAP_CONTENT constants.
                card.layoutParams = FrameLayout.LayoutParams(width, height)
                with(image) {
                    if (url.isNullOrEmpty()) {
                        blob?.let {
                            // A blob that cannot be decoded yields null and ends in the fallback
                            // path, the same as a missing blob.
                            val bitmap = blob.decodeBitmap()
                            if (bitmap != null) {
                                // The decoded bitmap is scaled to exactly the card size without
                                // filtering, e.g. a 400×300 blob with width 200 and height 150
                                // becomes a 200×150 bitmap.
                                setImageBitmap(
                                    Bitmap.createScaledBitmap(
                                        bitmap,
                                        width,
                                        height,
                                        false
                                    )
                                )
                                fadeOut(progressBar, false)
                            } else {
                                setToFallbackImageOrGone()
                            }
                        } ?: run {
                            setToFallbackImageOrGone()
                        }
                    } else {
                        Picasso
                            .get()
                            .load(url)
                            .into(this, object : Callback {
                                override fun onSuccess() {
                                    fadeOut(progressBar, false)
                                }

                                override fun onError(e: Exception?) {
                                    // Unlike LoadingImageView, a failed load here hides the whole
                                    // view instead of only clearing the image.
                                    setToFallbackImageOrGone()
                                }
                            })
                    }
                }
            }
        }
    }
}
