/*
 * Time-selection sheet state for the error case. It holds the selected start and end times,
 * optional start-header and button resource ids, and a text colour id, and it passes null as the
 * end header to TimeSelectionState. Equality, hash and string form are written by hand over these
 * six values.
 */
package app.booking

import java.time.LocalDateTime

class DatePickerErrorState(
    override val startHeaderResId: Int?,
    override val selectedStart: LocalDateTime,
    override val selectedEnd: LocalDateTime,
    override val buttonTextResId: Int?,
    val textColorId: Int
) : TimeSelectionState(
    selectedStart,
    selectedEnd,
    startHeaderResId,
    null,
    buttonTextResId
) {
    /**
     * Always null, matching the null end header handed to the superclass.
     */
    override val endHeaderResId: Int? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DatePickerErrorState) {
            return false
        }
        if (startHeaderResId != other.startHeaderResId) {
            return false
        }
        if (endHeaderResId != other.endHeaderResId) {
            return false
        }
        if (selectedStart != other.selectedStart) {
            return false
        }
        if (selectedEnd != other.selectedEnd) {
            return false
        }
        if (buttonTextResId != other.buttonTextResId) {
            return false
        }
        return textColorId == other.textColorId
    }

    /**
     * Hashes the same six fields that equals compares, with a multiplier of 31 and 0 for each null
     * id, so equal instances get equal hashes.
     */
    override fun hashCode(): Int {
        var result = startHeaderResId?.hashCode() ?: 0
        result = result * 31 + (endHeaderResId?.hashCode() ?: 0)
        result = result * 31 + selectedStart.hashCode()
        result = result * 31 + selectedEnd.hashCode()
        result = result * 31 + (buttonTextResId?.hashCode() ?: 0)
        result = result * 31 + textColorId.hashCode()
        return result
    }

    override fun toString(): String =
        "Error(startHeaderResId=" + startHeaderResId + ", endHeaderResId=" + endHeaderResId +
            ", selectedStart=" + selectedStart + ", selectedEnd=" + selectedEnd +
            ", buttonTextResId=" + buttonTextResId + ", textColorId=" + textColorId + ")"
}
