/*
 * Shows an array of image byte arrays in a RecyclerView in one of three layouts: a two-column
 * grid, a horizontal snapping carousel with a pager indicator, or a default horizontal strip
 * capped at three images plus a more item. The grid and carousel flags are read from XML
 * attributes at construction; setCarouselMode changes the carousel flag, but it only takes effect
 * on the next setImages call. setImages builds the ImageSliderDto list, installs a fresh adapter
 * and configures the layout manager. Item clicks go to onImageClicked, which publishes the images
 * and forwards a ProgressUpdate to the navigation callback.
 */
package com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.imageslider

import app.imageslider.ImageSliderAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.SnapHelper as F0_2
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper as W_2
import annotations.ViewAnnotation
import com.quavatra.android.fluidhub.R
import app.databinding.PagerBinding
import decorations.GridSpacingDecoration
import decorations.LinearSpacingDecoration
import app.ui.event.ProgressUpdate
import indicator.PagerPositionListener
import imageslider.ImageSliderDto
import styleable.Styleables
import util.toArrayList

@ViewAnnotation
class ImageSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: PagerBinding
    private var gridModeEnabled = false
    private var carouselModeEnabled = false

    /**
     * Assigned only by setImages; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ImageSliderAdapter

    private var navigationCallback: ((ProgressUpdate) -> Unit)? = null

    companion object {

        /**
         * Shared by all ImageSlider instances; it holds the image array of the last clicked item
         * and is overwritten on every click.
         */
        var images: Array<ByteArray>? = null
    }

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pager, this, true)

        attrs?.let {
            context.theme.obtainStyledAttributes(it, Styleables.IMAGE_SLIDER_ATTRS, 0, 0).apply {
                // Attribute index 1 feeds grid mode and index 0 feeds carousel mode; both default
                // to false.
                gridModeEnabled = getBoolean(1, false)
                carouselModeEnabled = getBoolean(0, false)
                recycle()
            }
        }
    }

    /**
     * The more item has a null index, so a click on it reports position 0; the grid filler has no
     * click handler and never reaches here.
     */
    private fun onImageClicked(data: ImageSliderDto) {
        images = data.images
        navigationCallback?.invoke(
            ProgressUpdate(data.index ?: 0, data.isMoreImages)
        )
    }

    fun setCarouselMode(carouselModeEnabled: Boolean) {
        this.carouselModeEnabled = carouselModeEnabled
    }

    fun setImages(base64Images: Array<ByteArray>?) {
        val itemList = mutableListOf<ImageSliderDto>()

        // Grid mode is checked before carousel mode, so it wins when both flags are set; null or
        // empty input yields an empty adapter.
        when {
            base64Images.isNullOrEmpty() -> {}
            gridModeEnabled -> {
                // The grid has two columns, so an odd count gets an empty filler item
                itemList.addAll(
                    base64Images.mapIndexed { index, _ ->
                        ImageSliderDto(
                            base64Images,
                            index,
                            isMoreImages = false,
                            squareCorners = true,
                            isCarousel = false,
                            onClick = ::onImageClicked)
                    }.toArrayList().also { if (it.size % 2 != 0) {
                        // Example: five images give five items plus this filler, six cells in
                        // three rows; the filler has no images, no index and no click handler.
                        it += ImageSliderDto(
                            squareCorners = true,
                            isMoreImages = false,
                            isCarousel = false,
                            images = null,
                            index = null,
                            onClick = null)
                    } }
                )
            }
            carouselModeEnabled -> {
                itemList.addAll(
                    base64Images.mapIndexed { index, _ ->
                        ImageSliderDto(base64Images,
                            index,
                            isMoreImages = false,
                            squareCorners = true,
                            isCarousel = true,
                            onClick = ::onImageClicked)
                    }.toArrayList()
                )
            }
            else -> {
                // At most three images, followed by a "more" item when there are further ones
                itemList.addAll(
                    base64Images.mapIndexed { index, _ ->
                        ImageSliderDto(base64Images,
                            index,
                            isMoreImages = false,
                            squareCorners = false,
                            isCarousel = false,
                            onClick = ::onImageClicked)
                    }.take(3).toArrayList().also { it.apply {
                        // Example: five images give items for indices 0 to 2 plus one more item
                        // with a null index, four in all; exactly three images give no more item.
                        if (base64Images.size > 3) {
                            add(ImageSliderDto(
                                base64Images,
                                null,
                                isMoreImages = true,
                                squareCorners = false,
                                isCarousel = false,
                                onClick = ::onImageClicked))
                        }
                    } }
                )
            }
        }

        // A new adapter replaces the previous one on every call, so old items do not carry over.
        adapter = ImageSliderAdapter().apply {
            items.clear()
            items.addAll(itemList)
            notifyDataSetChanged()
        }

        binding.run {
            recyclerView.adapter = adapter

            when {
                gridModeEnabled -> {
                    recyclerView.run {
                        layoutManager = GridLayoutManager(context, 2)
                        // The count check keeps repeated setImages calls from stacking spacing
                        // decorations.
                        if (itemDecorationCount == 0) addItemDecoration(GridSpacingDecoration(context))
                    }
                }
                carouselModeEnabled -> {
                    recyclerView.run {
                        layoutManager = LinearLayoutManager(this@ImageSlider.context, HORIZONTAL, false)
                        if (itemDecorationCount == 0) addItemDecoration(LinearSpacingDecoration())

                        // With a single item, the indicator, the scroll listener and snapping are
                        // all skipped.
                        if (itemList.size > 1) {

                            pagerIndicator.f()
                            pagerIndicator.a = recyclerView
                            val scrollListener = PagerPositionListener(pagerIndicator)
                            pagerIndicator.d = scrollListener
                            recyclerView.addOnScrollListener(scrollListener)
                            val snapHelper: F0_2 = W_2()
                            // attachToRecyclerView throws if a fling listener is already set, as
                            // one left by a snap helper from an earlier call would be, so the
                            // listener is cleared first.
                            recyclerView.onFlingListener = null
                            snapHelper.attachToRecyclerView(recyclerView)

                        }

                    }
                }
                else -> {
                    recyclerView.run {
                        layoutManager = LinearLayoutManager(this@ImageSlider.context, HORIZONTAL, false)
                        if (itemDecorationCount == 0) addItemDecoration(LinearSpacingDecoration())
                    }
                }
            }

            adapter.notifyDataSetChanged()
        }

    }

    fun setNavigationCallback(callback: (ProgressUpdate) -> Unit) {
        navigationCallback = callback
    }

}
