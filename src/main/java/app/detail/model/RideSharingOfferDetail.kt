/*
 * Wraps a ride sharing offer id as a PushTarget value with value-based equality.
 */
package app.detail.model

data class RideSharingOfferDetail(val offerId: String) : PushTarget
