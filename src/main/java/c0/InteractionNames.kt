package c0

// Obfuscated names of Compose foundation interaction classes, joined to the library classes.
typealias d_2 = androidx.compose.foundation.interaction.FocusInteraction.Focus
typealias e_2 = androidx.compose.foundation.interaction.FocusInteraction.Unfocus
typealias g_2 = androidx.compose.foundation.interaction.HoverInteraction.Enter
typealias h_2 = androidx.compose.foundation.interaction.HoverInteraction.Exit
typealias i = androidx.compose.foundation.interaction.Interaction
typealias j_2 = androidx.compose.foundation.interaction.MutableInteractionSource
typealias k_2 = androidx.compose.foundation.interaction.PressInteraction.Cancel
typealias l_2 = androidx.compose.foundation.interaction.PressInteraction.Press
typealias m_2 = androidx.compose.foundation.interaction.PressInteraction.Release
