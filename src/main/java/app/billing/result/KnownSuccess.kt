/*
 * Ride card state holding a tspId string, with equality and hash taken from that id alone.
 */
package app.billing.result

class KnownSuccess(val tspId: String) : RideCardState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KnownSuccess) return false

        if (tspId != other.tspId) return false

        return true
    }

    override fun hashCode(): Int {
        return tspId.hashCode()
    }

    override fun toString(): String {
        return "SuccessKnown(tspId=$tspId)"
    }
}
