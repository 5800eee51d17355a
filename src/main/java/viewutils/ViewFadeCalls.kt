package viewutils

import android.view.View
import app.repository.ViewHelpers as UiHelpers

/** Shows [view] (fading it in when [animate]); the screens' name for UiHelpers' fadeIn. */
fun fadeIn(view: View, animate: Boolean) = UiHelpers.fadeIn(view, animate)

/** Hides [view] (fading it out when [animate]); the screens' name for UiHelpers' fadeOut. */
fun fadeOut(view: View, animate: Boolean) = UiHelpers.fadeOut(view, animate)
