package vector

// Renamed names of Compose ui-graphics vector classes, joined to the library classes.
typealias LineTo = androidx.compose.ui.graphics.vector.PathNode.LineTo
typealias MoveTo = androidx.compose.ui.graphics.vector.PathNode.MoveTo
typealias RelativeLineTo = androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo
typealias VectorAsset = androidx.compose.ui.graphics.vector.ImageVector
typealias VectorImage = androidx.compose.ui.graphics.vector.ImageVector
typealias VectorBuilder = androidx.compose.ui.graphics.vector.ImageVector.Builder
typealias VectorGroup = androidx.compose.ui.graphics.vector.VectorGroup
typealias VectorPath = androidx.compose.ui.graphics.vector.VectorPath
