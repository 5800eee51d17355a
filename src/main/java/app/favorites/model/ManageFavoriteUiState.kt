/*
 * Carries the title, location label and the delete and save button flags for one screen.
 */
package app.favorites.model

data class ManageFavoriteUiState(
    val title: String,
    val locationLabel: String,
    val isDeleteButtonVisible: Boolean,
    val isSaveButtonEnabled: Boolean
)
