package imageslider

/**
 * One card of the image slider (ImageSlider builds them, view_image_slider_item's GoCardBinding shows them): the
 * image at [index] of [images], or, for the "more" card ([isMoreImages], no index), only the go button; [squareCorners]
 * styles the card (grid and carousel), [isCarousel] gives it the carousel's margin; a click on the card or its
 * button calls [onClick] with the card. The grid's filler card has no images, index or click.
 */
class ImageSliderDto(
    val images: Array<ByteArray>?,
    val index: Int?,
    val isMoreImages: Boolean,
    val squareCorners: Boolean,
    val isCarousel: Boolean,
    val onClick: ((ImageSliderDto) -> Unit)?,
) {
    /** The card's own image: [images] at [index]; null for the "more" card and the filler. */
    val imageBytes: ByteArray?
        get() = index?.let { images?.getOrNull(it) }
}
