package app.pager

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.ui.event.UiEvent
import ui.state.BaseViewModel

/**
 * The view model of the image viewer screens (ImageViewerActivity, ImageGridViewerActivity; DI view model 51, the
 * pager toolbar binding's model variable). It holds no data of its own: the screens post their navigation (e.g.
 * the index of the image to show) through the base view model's events.
 */
class PagerItemModel : BaseViewModel() {
    /** The navigation events posted through [postNavigation], as the viewer observes them (ImageViewerActivity). */
    val navigation: LiveData<UiEvent> = navigationEvents.map { it.value }
}
