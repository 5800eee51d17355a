/*
 * Holds a verified number, an unverified one, and when verification happened.
 */
package app.license

import java.time.OffsetDateTime

data class PhoneNumberState(
    val phoneNumber: String?,
    val phoneNumberUnverified: String?,
    val phoneNumberVerifiedOn: OffsetDateTime?
)
