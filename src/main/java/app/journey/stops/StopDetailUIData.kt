/*
 * Value holder for the stop detail header: line icon, destination text and wheelchair flag, as
 * JourneyDetailHandler posts them.
 */
package app.journey.stops

import app.geo.LineIcon

class StopDetailUIData(
    val lineIconDto: LineIcon?,
    val serviceDestination: String,
    val isWheelChairAccessible: Boolean
) {
    override fun toString(): String {
        return "StopDetailUIData(lineIconDto=$lineIconDto, isWheelChairAccessible=$isWheelChairAccessible," +
                " serviceDestination=$serviceDestination)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StopDetailUIData) return false

        if (lineIconDto != other.lineIconDto) return false
        if (isWheelChairAccessible != other.isWheelChairAccessible) return false
        if (serviceDestination != other.serviceDestination) return false

        return true
    }

    /**
     * Combines the three fields with the usual 31 multiplier, a null icon counting as 0, so
     * objects that are equal by equals hash alike.
     */
    override fun hashCode(): Int {
        var result = lineIconDto?.hashCode() ?: 0
        result = 31 * result + isWheelChairAccessible.hashCode()
        result = 31 * result + serviceDestination.hashCode()
        return result
    }
}
