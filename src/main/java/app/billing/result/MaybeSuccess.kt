/*
 * Ride card state keyed by a tspId; it never equals a KnownSuccess with the same id, because
 * equals first checks for MaybeSuccess.
 */
package app.billing.result

class MaybeSuccess(val tspId: String) : RideCardState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaybeSuccess) return false

        if (tspId != other.tspId) return false

        return true
    }

    override fun hashCode(): Int {
        return tspId.hashCode()
    }

    override fun toString(): String {
        return "SuccessMaybe(tspId=$tspId)"
    }
}
