package app.situations

import android.graphics.Bitmap
import app.geo.SituationDto

/**
 * Builds a situation's map marker icon; filled is the selected (larger) variant.
 * SituationMarkerUpdater2 redraws the selected / deselected situation marker with it.
 */
interface SituationIconFactory {
    fun create(situation: SituationDto, filled: Boolean = false): Bitmap
}
