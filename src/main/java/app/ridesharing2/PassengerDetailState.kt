/*
 * Passenger-side reservation detail state: photo URL or bytes, gender, name.
 */
package app.ridesharing2

import com.quavatra.biz.api.msc.model.Gender
import java.util.Arrays

data class PassengerDetailState(
    val imageUrl: String?,
    val image: ByteArray?,
    val gender: Gender?,
    val name: String?,
) : ReservationListener {
    /**
     * Arrays.toString prints the byte contents, not the array reference.
     */
    override fun toString(): String =
        "ForPassenger(imageUrl=$imageUrl, image=${Arrays.toString(image)}, gender=$gender, name=$name)"
}
