/*
 * Both fields have defaults, so News() means not full screen and no news id.
 */
package app.ui.event

data class News(
    val showFullScreen: Boolean = false,
    val newsId: String? = null
) : UiEvent()
