/*
 * Shows an image over a progress spinner: the imageName adapter loads a URL through Picasso into
 * the inner image and fades the spinner out on success, on failure, or at once when there is no
 * URL.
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
import databinding.LayoutProgressImageBinding
import viewutils.fadeOut

class LoadingImageView @JvmOverloads constructor(

    context: Context,
    attrs: AttributeSet? = null

) : FrameLayout(context, attrs) {

    private val binding = DataBindingUtil.inflate<LayoutProgressImageBinding>(
        LayoutInflater.from(context),
        R.layout.layout_progress_image,
        this,
        true
    )

    /**
     * Shared by both Picasso callbacks and the no-URL path, so the spinner never stays visible.
     */
    private fun hideProgress() = fadeOut(binding.progressBar, false)

    /** Shows [bitmap] (image bytes already at hand), without loading anything. */
    fun setImageBitmap(bitmap: Bitmap?) = binding.image.setImageBitmap(bitmap)

    /** Clears the shown image, so an earlier picture doesn't stay. */
    fun clear() = binding.image.setImageDrawable(null)

    companion object {
        @JvmStatic
        @BindingAdapter("imageName")
        fun loadImage(view: LoadingImageView, url: String?) {
            // A null or empty URL loads nothing and leaves the current image untouched; only the
            // spinner is hidden.
            if (url != null && url.isNotEmpty()) {
                Picasso
                    .get()
                    .load(url)
                    .into(view.binding.image, object : Callback {
                        override fun onSuccess() {
                            view.hideProgress()
                        }

                        override fun onError(e: Exception?) {
                            // On failure the image is cleared so a picture from an earlier binding
                            // does not stay on screen.
                            view.binding.image.setImageDrawable(null)
                            view.hideProgress()
                        }
                    })
            } else {
                view.hideProgress()
            }
        }
    }
}
