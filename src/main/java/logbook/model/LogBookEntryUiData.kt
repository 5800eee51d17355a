/*
 * Holds one log book trip for display. Its equality matches a data class's value equality, except
 * that the byte-array icon is compared and hashed by content. Bitmap is imported as
 * TransportationIcon and LogBookSegment as LegSegmentUiData, so those names refer to those types.
 */
package logbook.model

import com.quavatra.biz.api.msc.model.TripClassification
import java.time.OffsetDateTime
import android.graphics.Bitmap as TransportationIcon
import com.quavatra.biz.api.msc.model.LogBookSegment as LegSegmentUiData

data class LogBookEntryUiData(
    val id: String,
    val arrivalTime: OffsetDateTime,
    val classification: TripClassification,
    val departureTime: OffsetDateTime,
    val destination: String,
    val distanceInMeters: Long,
    val origin: String,
    val segments: List<LegSegmentUiData>,
    val travelDuration: String,
    val tspIcon: ByteArray?,
    val tspTitle: String?,
    val calories: Int? = null,
    val carbonEmissions: Int? = null,
    val transportationIcons: List<TransportationIcon>? = null,
) {

    // the icon is a byte array, so it is compared and hashed by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other, or one of a different class, is unequal.
        if (javaClass != other?.javaClass) return false

        other as LogBookEntryUiData

        if (id != other.id) return false
        if (arrivalTime != other.arrivalTime) return false
        if (classification != other.classification) return false
        if (departureTime != other.departureTime) return false
        if (destination != other.destination) return false
        if (distanceInMeters != other.distanceInMeters) return false
        if (origin != other.origin) return false
        if (segments != other.segments) return false
        if (travelDuration != other.travelDuration) return false
        // Two null icons count as equal, one null and one present differ, and two separate arrays
        // holding the same bytes are equal.
        if (tspIcon != null) {
            if (other.tspIcon == null) return false
            if (!tspIcon.contentEquals(other.tspIcon)) return false
        } else if (other.tspIcon != null) return false
        if (tspTitle != other.tspTitle) return false
        if (calories != other.calories) return false
        if (carbonEmissions != other.carbonEmissions) return false
        // Transportation icons are compared through List equality of their elements.
        return transportationIcons == other.transportationIcons
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + arrivalTime.hashCode()
        result = 31 * result + classification.hashCode()
        result = 31 * result + departureTime.hashCode()
        result = 31 * result + destination.hashCode()
        result = 31 * result + distanceInMeters.hashCode()
        result = 31 * result + origin.hashCode()
        result = 31 * result + segments.hashCode()
        result = 31 * result + travelDuration.hashCode()
        // contentHashCode matches contentEquals above, so entries that are equal by icon bytes
        // also hash alike.
        result = 31 * result + (tspIcon?.contentHashCode() ?: 0)
        result = 31 * result + (tspTitle?.hashCode() ?: 0)
        // A null count adds 0, the same as a count of 0; equals still tells those two apart, so
        // they only share a hash.
        result = 31 * result + (calories ?: 0)
        result = 31 * result + (carbonEmissions ?: 0)
        result = 31 * result + (transportationIcons?.hashCode() ?: 0)
        return result
    }
}
