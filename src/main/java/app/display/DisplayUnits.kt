package app.display

import app.repository.ViewHelpers

/** Screen units, as the trip map draws its route line (its width and dash gap take Float). */
object DisplayUnits {

    /** [ViewHelpers.dpToPx] as a Float. */
    fun dpToPx(dp: Int): Float = ViewHelpers.dpToPx(dp).toFloat()
}
