@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.compose.content2

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias O1_2 = androidx.compose.material.FabPlacement
typealias x_2<T> = androidx.compose.material.AnchoredDraggableState<T>
typealias W2_2 = androidx.compose.material.ScaffoldLayoutContent
typealias b3 = androidx.compose.material.SliderDraggableState
