/*
 * A ProfileItem for a section link: a label, a NewsSection type, an optional badge and the event
 * it fires. Equality covers all four.
 */
package app.newsfeed

import app.ui.event.UiEvent

internal class ProfileInfoSectionItem(
    val itemName: String,
    val type: NewsSection,
    val badgeText: String?,
    val navTarget: UiEvent,
) : ProfileItem() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileInfoSectionItem) return false
        if (itemName != other.itemName) return false
        // type is compared by identity, which agrees with value equality only while NewsSection
        // values are singletons such as enum constants.
        if (type !== other.type) return false
        if (badgeText != other.badgeText) return false
        if (navTarget != other.navTarget) return false

        return true
    }

    override fun hashCode(): Int {
        val hash = itemName.hashCode() * 31
        val intValue = (type.hashCode() + hash) * 31
        // A null badge adds 0, giving the same ((name*31 + type)*31 + badge)*31 + target shape as
        // the other items.
        val intValue2 = (badgeText?.hashCode() ?: 0) + intValue
        return intValue2 * 31 + navTarget.hashCode()
    }

    override fun toString(): String =
        "ProfileInfoSectionItem(" +
            "itemName=" +
            itemName +
            ", " +
            "type=" +
            type +
            ", " +
            "badgeText=" +
            badgeText +
            ", " +
            "navTarget=" +
            navTarget + ")"
}
