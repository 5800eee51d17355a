package app.store3

/** What a [Store] stream emits for a key: nothing yet, a value, or the error of a failed fetch. */
sealed class StoreResponse<out T> {
    /** The value, or null when this is not [Data]. */
    fun dataOrNull(): T? = (this as? Data<T>)?.value
}

/** A value of the store and where it came from. */
data class Data<out T>(val value: T, val source: DataSource) : StoreResponse<T>()

/** A fetch failed with [error] (null when the fetcher gave no value and no cause is known). */
data class Error(val error: Throwable?) : StoreResponse<Nothing>()

/** No value is stored yet; one is being fetched. */
object NoValue : StoreResponse<Nothing>() {
    override fun toString(): String = "NoValue"
}
