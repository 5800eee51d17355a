/*
 * Wraps any value as a Result whose equality, hash code and text form all come from that wrapped
 * value alone.
 */
package app.ble

class DataValue(data: Any) : Result() {
    val data: Any = data

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataValue) return false

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "Data(data=" + data + ")"
    }
}
