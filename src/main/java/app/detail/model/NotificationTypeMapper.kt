/*
 * Turns a raw string into the NotificationType whose value field matches it exactly, or into null
 * when nothing matches.
 */
package app.detail.model

object NotificationTypeMapper {

    /**
     * The five branches are tried in order, so if two constants shared a value the first listed
     * would win; null input falls to else.
     */
    fun fromValue(value: String?): NotificationType? {
        return when (value) {
            NotificationType.BOOKING_RELATED.value -> NotificationType.BOOKING_RELATED
            NotificationType.COMMUNITY_INVITATION.value -> NotificationType.COMMUNITY_INVITATION
            NotificationType.NEWS_RELATED.value -> NotificationType.NEWS_RELATED
            NotificationType.RIDE_SHARING_LIST_RELATED.value -> NotificationType.RIDE_SHARING_LIST_RELATED
            NotificationType.RIDE_SHARING_RELATED.value -> NotificationType.RIDE_SHARING_RELATED
            else -> null
        }
    }

}
