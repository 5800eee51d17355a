package app.ui.event

import com.quavatra.biz.api.msc.model.Image

// TODO Move to the "Transition" supertype
data class ImageGallery(
    val images: List<Image>?,
    val startingIndex: Int?,
) : UiEvent()
