package app.view

import android.view.View
import app.repository.ViewHelpers

/**
 * Shows or hides a view, fading it when [animate] is set: the app's view fades (app.repository.ViewHelpers' fadeIn /
 * fadeOut) under the name app/list/SpendingBarAdapter calls them by.
 */
object ViewVisibility {
    @JvmStatic
    fun show(view: View, animate: Boolean) = ViewHelpers.fadeIn(view, animate)

    @JvmStatic
    fun hide(view: View, animate: Boolean) = ViewHelpers.fadeOut(view, animate)
}
