/*
 * TSP result state for an error, holding an optional tspId, a required error type and an optional
 * message; equality needs all three to match.
 */
package app.billing.result

class TspErrorResult(
    val tspId: String? = null,
    val type: BluetoothErrorType,
    val message: String? = null
) : TspResultState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TspErrorResult) return false

        if (tspId != other.tspId) return false
        if (type != other.type) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        // A null tspId or message counts as 0 in the 31-based combination.
        var result = tspId?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Error(tspId=$tspId, type=$type, message=$message)"
    }

}
