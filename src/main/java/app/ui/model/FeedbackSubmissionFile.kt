/*
 * Describes one file attached to feedback: its name, numeric and formatted size, optional bytes,
 * type and error flag.
 */
package app.ui.model

data class FeedbackSubmissionFile(
    val fileName: String,
    val size: Int,
    val fileSize: String,
    val content: ByteArray?,
    val type: FeedbackFileType,
    val hasError: Boolean
) {

    // Arrays need content-based comparison, so equals/hashCode are written out
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FeedbackSubmissionFile

        if (fileName != other.fileName) return false
        if (size != other.size) return false
        if (fileSize != other.fileSize) return false
        // Two null contents count as equal, and a null paired with a non-null does not; otherwise
        // the bytes are compared element by element.
        if (content != null) {
            if (other.content == null) return false
            if (!content.contentEquals(other.content)) return false
        } else if (other.content != null) return false
        if (type != other.type) return false
        return hasError == other.hasError
    }

    override fun hashCode(): Int {
        // Folds every field that equals compares, using multiplier 31 in the same order.
        var result = fileName.hashCode()
        result = 31 * result + size
        result = 31 * result + fileSize.hashCode()
        // Null content hashes as 0, which agrees with equals treating two nulls as equal.
        result = 31 * result + (content?.contentHashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + hasError.hashCode()
        return result
    }
}
