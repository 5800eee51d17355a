package actions

/** What an action button of the search app bar does; it picks the button's icon and description. */
enum class ProviderActionType {
    SHARE,
    ADD_FAVORITE,
    REMOVE_FAVORITE,
    INFO,
    REFRESH,
}

/** An action button of the search app bar: its [type] and what a click runs. */
class ProviderAction(
    val type: ProviderActionType,
    val onClick: () -> Unit,
)
