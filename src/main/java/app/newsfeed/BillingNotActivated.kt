/*
 * A ProfileItem variant that holds two optional strings and two required strings and compares by
 * value. equals and hashCode read the same four fields in the same order, so equal instances
 * always hash alike, and toString lists all four fields.
 */
package app.newsfeed

internal class BillingNotActivated(
    val mspHotline: String?,
    val mspTitle: String?,
    val title: String,
    val text: String,
) : ProfileItem() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BillingNotActivated) return false
        if (mspHotline != other.mspHotline) return false
        if (mspTitle != other.mspTitle) return false
        if (title != other.title) return false
        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        // This is the usual factor-31 fold, and a null mspHotline or mspTitle adds 0. Two items
        // that both lack those fields still hash alike.
        var result = mspHotline?.hashCode() ?: 0
        result = 31 * result + (mspTitle?.hashCode() ?: 0)
        result = result * 31 + title.hashCode()
        result = result * 31 + text.hashCode()
        return result
    }

    override fun toString(): String =
        "BillingNotActivated(" +
            "mspHotline=" +
            mspHotline +
            ", " +
            "mspTitle=" +
            mspTitle +
            ", " +
            "title=" +
            title +
            ", " +
            "text=" +
            text + ")"
}
