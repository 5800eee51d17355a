/*
 * A ProfileItem greeting row that holds optional text, an optional bitmap and a fixed placeholder
 * icon id, and compares by all three.
 */
package app.newsfeed

import android.graphics.Bitmap

internal class ProfileGreet(
    val greetText: String?,
    val userImage: Bitmap?,
) : ProfileItem() {
    /**
     * Every instance gets this same constant, so it never makes two greets differ, yet equals and
     * hashCode still include it.
     */
    val placeholderIconRes: Int? = 2131165901

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileGreet) return false
        if (greetText != other.greetText) return false
        // Bitmap does not override equals, so this compares references. Two separately decoded
        // copies of the same picture are unequal.
        if (userImage != other.userImage) return false
        if (placeholderIconRes != other.placeholderIconRes) return false

        return true
    }

    override fun hashCode(): Int {
        val hash = greetText.hashCode() * 31
        return (hash + userImage.hashCode()) * 31 + placeholderIconRes.hashCode()
    }

    override fun toString(): String =
        "ProfileGreet(" +
            "greetText=" +
            greetText +
            ", " +
            "userImage=" +
            userImage +
            ", " +
            "placeholderIconRes=" +
            placeholderIconRes + ")"
}
