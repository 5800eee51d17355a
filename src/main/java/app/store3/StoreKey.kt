package app.store3

/**
 * The key of one entry of a [Store]: a store keeps its entries by [group] and [id]; a key that leaves them null
 * uses the store's defaults.
 */
abstract class StoreKey {
    open val id: String?
        get() = null

    open val group: String?
        get() = null
}

/** A key given by its [group] and [id]. */
data class GroupedStoreKey(
    override val group: String? = null,
    override val id: String? = null,
) : StoreKey()

/** The one key of a store that holds a single value. */
class DefaultStoreKey : StoreKey() {
    override fun equals(other: Any?): Boolean = other is DefaultStoreKey

    override fun hashCode(): Int = DefaultStoreKey::class.java.hashCode()

    override fun toString(): String = "DefaultStoreKey"
}
