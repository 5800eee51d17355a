/*
 * Wraps the host activity in a no-argument callback that opens either a photo selection sheet or
 * the selection screen, chosen by the mode fixed at construction.
 */
package app.feedback

import android.os.Bundle
import app.debug.NavigationDispatcher
import app.routing.SelectionScreen
import app.hilt.FieldDialogFragment
import com.quavatra.android.fluidhub.ui.feature.news.feedback.FeedbackFormHostActivity

class FeedbackSheetLauncher(
    private val activity: FeedbackFormHostActivity,
    private val mode: Int
) : () -> Unit {
    // Mode 0 opens the photo selection sheet, every other mode the selection screen.
    override fun invoke() {
        when (mode) {
            // Both branches cast the activity's navigator to NavigationDispatcher, so a navigator
            // of any other type throws ClassCastException here.
            0 -> (activity.navigator as NavigationDispatcher).addFragment(
                fragment = FieldDialogFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("show_remove_option", false)
                        putParcelable("field", null)
                    }
                },
                tag = "photo_selection_bottom_sheet"
            )
            else -> (activity.navigator as NavigationDispatcher).navigate(SelectionScreen())
        }
    }
}
