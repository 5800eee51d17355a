/*
 * Builds a new ProductPagingSource on every call from the fixed constructor values, so one set of
 * settings can be passed around as a zero-argument function that yields sources.
 */
package app.favorites

import app.coroutine2.ProductPagingSource

class FavoriteLocationFactory(
    val store: ProductService,
    val identifier: String?,
    val locationId: String?,
    val latitude: Double?,
    val longitude: Double?,
    val locations: List<String>?,
    val enabled: Boolean
) : () -> ProductPagingSource {

    override operator fun invoke(): ProductPagingSource =
        ProductPagingSource(
            store,
            identifier,
            locationId,
            latitude,
            longitude,
            locations,
            enabled
        )
}
