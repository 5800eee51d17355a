/*
 * Iterates chars from first toward last by step, stopping after last is returned.
 */
package app.util.chars

class CharProgressionIterator(first: Char, last: Char, val step: Int) : CharIterator() {
    private val last = last
    /**
     * A positive step needs first <= last; a zero or negative step needs first >= last.
     */
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first.toInt() else last.toInt()

    override fun hasNext(): Boolean = hasNext

    override fun nextChar(): Char {
        val value = next
        // For 'a' to 'c' with step 1, returns a, b, c, then clears hasNext.
        if (value == last.toInt()) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
