package app.detail.model;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/**
 * Enum class to represent types enumeration type NotificationType
 * contains the following values
 *  BOOKING_RELATED
 *  COMMUNITY_INVITATION
 *  NEWS_RELATED
 *  RIDE_SHARING_LIST_RELATED
 *  RIDE_SHARING_RELATED
*/
public enum NotificationType {
    /**
     * Each constant's value matches its name, so getValue equals name() for as long as the two are
     * kept in step.
     */
    BOOKING_RELATED("BOOKING_RELATED"),
    COMMUNITY_INVITATION("COMMUNITY_INVITATION"),
    NEWS_RELATED("NEWS_RELATED"),
    RIDE_SHARING_LIST_RELATED("RIDE_SHARING_LIST_RELATED"),
    RIDE_SHARING_RELATED("RIDE_SHARING_RELATED");

    /**
     * Built once from values(), so getEntries returns the same shared list on every call.
     */
    private static final EnumEntries<NotificationType> entries = EnumEntriesKt.enumEntries(values());
    public static final NotificationTypeMapper Companion = NotificationTypeMapper.INSTANCE;
    private final String value;

    NotificationType(String value) {
        this.value = value;
    }

    /** The type whose value is [value]; null for an unknown or missing value (see NotificationTypeMapper). */
    public static NotificationType fromValue(String value) {
        return NotificationTypeMapper.INSTANCE.fromValue(value);
    }

    /**
     * Gets the string value of the enum constant
     * @return value as String
     */
    public final String getValue() {
        return this.value;
    }

    public static EnumEntries<NotificationType> getEntries() {
        return entries;
    }
}
