/*
 * A ProfileItem for a user group: id, name, icon bitmap, optional description and optional
 * navigation event. Equality and hashing cover all five.
 */
package app.newsfeed

import android.graphics.Bitmap
import app.ui.event.UiEvent

internal class ProfileUserGroup(
    val id: String,
    val name: String,
    val icon: Bitmap,
    val description: String?,
    val navTarget: UiEvent?,
) : ProfileItem() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileUserGroup) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (icon != other.icon) return false
        if (description != other.description) return false
        if (navTarget != other.navTarget) return false

        return true
    }

    override fun hashCode(): Int {
        val hash = id.hashCode() * 31
        // This expands to (((id*31 + name)*31 + icon)*31 + description)*31 + navTarget. A null
        // description or navTarget adds 0, and the icon hashes by reference.
        val intValue = ((description?.hashCode() ?: 0) + (icon.hashCode() + (hash +
            name.hashCode()
        ) * 31) * 31) * 31
        return intValue + (navTarget?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "ProfileUserGroup(" +
            "id=" +
            id +
            ", " +
            "name=" +
            name +
            ", " +
            "icon=" +
            icon +
            ", " +
            "description=" +
            description +
            ", " +
            "navTarget=" +
            navTarget + ")"
}
