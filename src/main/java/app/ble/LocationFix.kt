/*
 * LockState variant for a location fix with a time and a mock flag; its toString labels the values
 * New rather than Location.
 */
package app.ble

internal data class Location(
    override val coordinates: Coordinates,
    override val accuracy: Float,
    val time: Long,
    val isMock: Boolean
) : LockState() {

    override fun toString(): String =
        "New(coordinates=$coordinates, accuracy=$accuracy, time=$time, isMock=$isMock)"
}
