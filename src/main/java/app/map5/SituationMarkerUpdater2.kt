/*
 * Applies a situation's look to an existing map marker, used as a two-argument function. Mode 0
 * sets the icon from `converter.create(situation)` at alpha 0.9 when the marker's id is non-null.
 * Every other mode value uses `create(situation, true)` at alpha 1. Traffic situations keep their
 * current icon in both modes; only alpha changes.
 */
package app.map5

import app.geo.SituationDto
import app.icons.toIcon
import com.google.android.gms.maps.model.Marker
import app.situations.SituationIconFactory
import com.quavatra.biz.api.msc.model.SituationType

class SituationMarkerUpdater2(
        private val converter: SituationIconFactory,
        private val mode: Int
) : (SituationDto, Marker) -> Unit {

    override fun invoke(situation: SituationDto, marker: Marker) {
        // Only the exact value 0 selects the first branch; all other ints, including negatives,
        // take `else`.
        when (mode) {
            0 -> {
                marker.run {
                    if (id != null) {
                        if (situation.type != SituationType.TRAFFIC) {
                            setIcon(
                                    converter.create(situation).toIcon())
                        }
                        alpha = 0.9f
                    }
                }
            }
            else -> {
                marker.run {
                    if (situation.type != SituationType.TRAFFIC) {
                        setIcon(
                                converter.create(situation, true).toIcon())
                    }
                    alpha = 1f
                }
            }
        }
    }

}
