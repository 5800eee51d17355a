package app.detail.model

/**
 * What a push notification opens (NotificationType): a booking, a community invitation, a news entry, the latest
 * ride matches or a ride-sharing offer. MainActivity and PushIntentFactory pick the screen by the target's type.
 */
sealed interface PushTarget

/** The latest ride-sharing matches; carries no data, so one instance serves every notification. */
object RideMatchesPushTarget : PushTarget
