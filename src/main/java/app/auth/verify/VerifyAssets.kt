/*
 * Icon resource id plus header and subtext for one verification outcome.
 */
package app.auth.verify

data class VerifyAssets(
    val iconResource: Int,
    val headerText: String,
    val subText: String
)
