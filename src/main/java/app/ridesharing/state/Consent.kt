/*
 * Immutable ride-sharing UI state with checkable communities and rewards, plus two checkbox flags.
 */
package app.ridesharing.state

data class Consent(
    val communities: List<CheckableCommunity>,
    val rewards: List<CheckableReward>,
    val termsOfServiceUrl: String?,
    val isToSCChecked: Boolean,
    val isDrivingLicensePossessionChecked: Boolean
) : RideSharingUiState
