package gallery

import app.ui.event.UiEvent

/** Asks the image viewer (ImageViewerActivity) to show the image at [index]. */
class ImageViewerEvent(val index: Int) : UiEvent()
