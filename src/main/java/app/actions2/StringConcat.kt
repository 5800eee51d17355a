package app.actions2

/**
 * String and hash helpers that the compiled code shares (R8 outlined them into one class).
 */
object StringConcat {

    /** One data-class hash step for a String field: (hash + the field's hash) * multiplier. */
    @JvmStatic
    fun hashStep(hash: Int, multiplier: Int, value: String): Int = (hash + value.hashCode()) * multiplier

    /** A builder that already holds the five parts in order, for the caller to append to. */
    @JvmStatic
    fun builderOf(first: String?, second: String?, third: String?, fourth: String?, fifth: String?): StringBuilder =
        StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth)
}
