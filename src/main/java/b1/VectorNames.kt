package b1

// Obfuscated name of a Compose ui-graphics vector class, joined to the library class.
typealias e_2 = androidx.compose.ui.graphics.vector.ImageVector
typealias d_2 = androidx.compose.ui.graphics.vector.ImageVector.Builder
typealias i = androidx.compose.ui.graphics.vector.PathNode.Close
typealias m_2 = androidx.compose.ui.graphics.vector.PathNode.MoveTo
typealias t_2 = androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo
