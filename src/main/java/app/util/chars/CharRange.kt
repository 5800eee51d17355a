/*
 * Models an inclusive char range where any start after the end means empty.
 */
package app.util.chars

@Suppress("UNUSED")
class CharRange(override val start: Char, override val endInclusive: Char) :
    ClosedRange<Char> {

    override fun isEmpty(): Boolean = start > endInclusive

    /**
     * All empty ranges are equal whatever their bounds.
     */
    override fun equals(other: Any?): Boolean =
        other is CharRange && (isEmpty() && other.isEmpty() ||
                start == other.start && endInclusive == other.endInclusive)

    /**
     * Every empty range hashes to -1 to match equals; 'a'..'c' gives 31 * 97 + 99 = 3106.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1
        else 31 * start.code + endInclusive.code

    override fun toString(): String = "$start..$endInclusive"

    companion object {
        /**
         * Start is greater than end, so this range is empty.
         */
        val EMPTY = CharRange('\u0001', '\u0000')
    }
}
