/*
 * Display model for ride details: title, cancel and suspend flags, endpoints, community lists, and
 * nullable personalized info, driver message and recurrence label.
 */
package app.ridesharing2

import app.ridesharing.RideSharingItem

data class RideSharingDetailsUi(
    val title: String,
    val isRideCanceled: Boolean,
    val isRideSuspended: Boolean,
    val origin: RideSharingItem,
    val destination: RideSharingItem,
    val communities: List<SuggestedCommunity>,
    val rideSharingPersonalizedInfo: PersonalizedInfoOverride?,
    val rewardCommunities: List<CommunityDetails>,
    val driverMessage: String?,
    val recurrenceLabel: String?
)
