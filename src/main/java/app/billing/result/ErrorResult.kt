/*
 * Error status pairing an error type with an optional message; two instances are equal only when
 * both type and message match.
 */
package app.billing.result

class ErrorResult(val type: BluetoothErrorType, val message: String?) : BluetoothStatus() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResult) return false

        if (type != other.type) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // A null message contributes 0 to the hash.
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Error(type=$type, message=$message)"
    }
}
