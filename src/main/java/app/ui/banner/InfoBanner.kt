package app.ui.banner

import actionbutton.ActionButtonData

/**
 * The verification screens' action button that calls the mobility service (IxsafenActivity2 builds it with the
 * service's name for AccountViewModel.infoBanner, the data the screens' ActionButton shows): icon, label, content
 * description and what a tap does, under the names that caller gives them.
 */
fun InfoBanner(iconRes: Int, text: String, title: String, onClick: () -> Unit) =
    ActionButtonData(iconRes, label = text, contentDescription = title, onClick = onClick)
