package app.ui.event

// TODO Move to the "Transition" supertype
data class ImageGallery(
    val images: List<Image>?,
    val startingIndex: Int?,
) : UiEvent()
