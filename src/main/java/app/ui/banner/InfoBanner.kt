package app.ui.banner

/**
 * An information banner: icon, title and text, and what a tap on it does (IxsafenActivity2 builds
 * one with the mobility service's name for AccountViewModel.infoBanner).
 */
data class InfoBanner(
    val iconRes: Int,
    val text: String,
    val title: String,
    val onClick: () -> Unit,
)
