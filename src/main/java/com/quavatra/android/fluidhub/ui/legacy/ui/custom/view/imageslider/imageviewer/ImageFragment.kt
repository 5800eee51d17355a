package com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.imageslider.imageviewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.util.decodeBitmap
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.imageslider.ImageSlider

/**
 * One page of the image viewer: the image at its position among the images of the last image-slider click
 * ([ImageSlider.images]); empty when there is none at that position.
 */
class ImageFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val position = requireArguments().getInt(ARG_POSITION)
        return ImageView(inflater.context).apply {
            adjustViewBounds = true
            setImageBitmap(ImageSlider.images?.getOrNull(position).decodeBitmap())
        }
    }

    companion object {
        private const val ARG_POSITION = "position"

        fun newInstance(position: Int): ImageFragment =
            ImageFragment().apply { arguments = Bundle().apply { putInt(ARG_POSITION, position) } }
    }
}
