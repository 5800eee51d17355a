package O0

// Obfuscated names of Compose UI classes, joined to the library classes.
typealias p_2 = androidx.compose.ui.Modifier
typealias c_2 = androidx.compose.ui.Alignment
typealias e_2 = androidx.compose.ui.Alignment.Horizontal
typealias f_2 = androidx.compose.ui.Alignment.Vertical
typealias o_2 = androidx.compose.ui.Modifier.Node
typealias b_2 = androidx.compose.ui.Alignment.Companion
typealias m_2 = androidx.compose.ui.Modifier.Companion
