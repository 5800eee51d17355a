/*
 * Identifies an online provider by a string id. Equality and hash depend only on providerId, so
 * instances with the same id are interchangeable as keys.
 */
package app.ble

class DonkeyRepublicApiId(
    val providerId: String
) : BleUtils() {

    override fun label() = "DonkeyRepublic"

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DonkeyRepublicApiId) {
            return false
        }
        return providerId == other.providerId
    }

    override fun hashCode() = providerId.hashCode() + 564881960

    override fun toString() = "OnlineProviderApiId(name=DonkeyRepublic, id=$providerId)"
}
