package app.ui.view

import android.view.View
import app.repository.ViewHelpers as UiHelpers

/** Shows this view (fading it in when [animate]); the screens' name for UiHelpers' fadeIn. */
fun View.fadeIn(animate: Boolean) = showView(this, animate)

/** Hides this view (fading it out when [animate]); the screens' name for UiHelpers' fadeOut. */
fun View.fadeOut(animate: Boolean) = hideView(this, animate)

private fun showView(view: View, animate: Boolean) = UiHelpers.fadeIn(view, animate)

private fun hideView(view: View, animate: Boolean) = UiHelpers.fadeOut(view, animate)
