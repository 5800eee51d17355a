/*
 * A ProfileItem header row that holds optional text and three integer styling values, two colors
 * and a bottom padding. Equality and hashing cover all four fields.
 */
package app.newsfeed

internal class ProfileHeaderItem(
    val header: String?,
    val backgroundColor: Int,
    val textColor: Int,
    val paddingBottom: Int,
) : ProfileItem() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileHeaderItem) return false
        if (header != other.header) return false
        if (backgroundColor != other.backgroundColor) return false
        if (textColor != other.textColor) return false
        if (paddingBottom != other.paddingBottom) return false

        return true
    }

    override fun hashCode(): Int {
        val hash = header.hashCode()
        // The fields are folded left to right by 31, a null header adds 0, and Int.hashCode is the
        // value itself. For example, a null header, colors 1 and 2 and padding 3 give
        // ((0*31+1)*31+2)*31+3 = 1026.
        return ((hash * 31 +
            backgroundColor.hashCode()) * 31 +
            textColor.hashCode()) * 31 + paddingBottom.hashCode()
    }

    override fun toString(): String =
        "ProfileHeaderItem(" +
            "header=" +
            header +
            ", " +
            "backgroundColor=" +
            backgroundColor +
            ", " +
            "textColor=" +
            textColor +
            ", " +
            "paddingBottom=" +
            paddingBottom + ")"
}
