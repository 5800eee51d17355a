package app.actions

// Renamed names of Compose UI node classes and function types, joined to the library classes.
typealias n_2 = androidx.compose.ui.node.DelegatingNode
typealias u0 = androidx.compose.ui.node.SemanticsModifierNode
typealias h_2<P1, P2, R> = kotlin.jvm.functions.Function2<P1, P2, R>
typealias ContentDrawScope = androidx.compose.ui.graphics.drawscope.ContentDrawScope
typealias LayoutNodeConstructor<R> = kotlin.jvm.functions.Function0<R>
typealias LayoutNodeSetter<P1, P2, R> = kotlin.jvm.functions.Function2<P1, P2, R>
