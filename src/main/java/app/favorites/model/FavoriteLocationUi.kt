/*
 * Holds the id, title and address text for one saved favorite location.
 */
package app.favorites.model

data class FavoriteLocationUi(
    val id: String,
    val title: String,
    val address: String
)
