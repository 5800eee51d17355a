/*
 * TSP result state with the same tspId and end-rental flags as TspSuccessKnown; it never equals a
 * TspSuccessKnown, even with identical fields, because equals checks for TspSuccessMaybe.
 */
package app.billing.result

class TspSuccessMaybe(
    val tspId: String,
    val endRentalPossible: Boolean,
    val endRentalCoordinatesRequired: Boolean
) : TspResultState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TspSuccessMaybe) return false

        if (tspId != other.tspId) return false
        if (endRentalPossible != other.endRentalPossible) return false
        if (endRentalCoordinatesRequired != other.endRentalCoordinatesRequired) return false

        return true
    }

    override fun hashCode(): Int {
        // Same ordered 31-based combination as TspSuccessKnown, so identical fields give identical
        // hashes across both types and only equals separates them.
        var result = tspId.hashCode()
        result = 31 * result + endRentalPossible.hashCode()
        result = 31 * result + endRentalCoordinatesRequired.hashCode()
        return result
    }

    override fun toString(): String {
        return "SuccessMaybe(tspId=$tspId, endRentalPossible=$endRentalPossible, endRentalCoordinatesRequired=$endRentalCoordinatesRequired)"
    }
}
