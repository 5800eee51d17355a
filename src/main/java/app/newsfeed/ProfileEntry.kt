/*
 * A ProfileItem row made of an icon resource id, an optional label and the event it navigates to,
 * with equality and hashing over all three.
 */
package app.newsfeed

import app.ui.event.UiEvent

internal class ProfileEntry(
    val iconResource: Int,
    val itemName: String?,
    val navTarget: UiEvent,
) : ProfileItem() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileEntry) return false
        if (iconResource != other.iconResource) return false
        if (itemName != other.itemName) return false
        if (navTarget != other.navTarget) return false

        return true
    }

    override fun hashCode(): Int {
        val hash = iconResource.hashCode()
        // Kotlin's hashCode on a nullable String gives 0 for null, so an unlabeled entry still
        // hashes. The result is ((icon*31 + name)*31 + target).
        return (hash * 31 + itemName.hashCode()) * 31 + navTarget.hashCode()
    }

    override fun toString(): String =
        "ProfileEntry(" +
            "iconResource=" +
            iconResource +
            ", " +
            "itemName=" +
            itemName +
            ", " +
            "navTarget=" +
            navTarget + ")"
}
