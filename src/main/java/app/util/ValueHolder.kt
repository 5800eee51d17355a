package app.util

/**
 * A value that may be absent: an empty holder ([isEmpty]) carries no [value]. A repository answers with one where
 * "nothing to report" is an answer of its own (CommunityRepository.declineConnection: empty = declined, else whether
 * the server refused because the connection can't be declined).
 */
class ValueHolder<T>(val value: T?) {
    /** True when the holder carries no value. */
    fun isEmpty(): Boolean = value == null

    /** True when the holder carries a value. */
    fun isPresent(): Boolean = value != null

    /** Runs [action] when the holder is empty (the operation went through); returns this holder. */
    inline fun onSuccess(action: () -> Unit): ValueHolder<T> {
        if (value == null) action()
        return this
    }

    /** Runs [action] with the value when the holder carries one (the operation was refused); returns this holder. */
    inline fun onFailure(action: (T) -> Unit): ValueHolder<T> {
        value?.let(action)
        return this
    }

    override fun equals(other: Any?): Boolean = other is ValueHolder<*> && other.value == value

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = if (value == null) "ValueHolder.empty" else "ValueHolder($value)"
}
