/*
 * Holds a raw revision entry whose parsed value is computed lazily on first access.
 */
package app.ble

import initializers.LazyInitializer

data class SwRevision(val entry: String) {
    val parsedValue by lazy(LazyInitializer(this, 18))
}
