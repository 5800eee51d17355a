/*
 * Wraps a community id as a PushTarget value with value-based equality.
 */
package app.detail.model

data class CommunityInvitation(val communityId: String) : PushTarget
