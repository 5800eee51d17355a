@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package B0

// Obfuscated names of Compose runtime classes (the app's R8 renamed the library along with the app), joined to the
// library classes. Members reached under obfuscated names are rewritten at their call sites, not here.
typealias t_2 = androidx.compose.runtime.ComposerImpl
typealias f_2 = androidx.compose.runtime.Applier<*>
typealias l0_2 = androidx.compose.runtime.MutableState<Any?>
typealias k1 = androidx.compose.runtime.State<Any?>
typealias x0_2 = androidx.compose.runtime.CompositionLocalMap
typealias D0_2 = androidx.compose.runtime.ScopeUpdateScope
typealias l1_2 = androidx.compose.runtime.CompositionLocal<*>
typealias q0_2 = androidx.compose.runtime.MutableIntState
typealias p0_2 = androidx.compose.runtime.MutableFloatState
typealias K0_2 = androidx.compose.runtime.Recomposer
typealias E0_2 = androidx.compose.runtime.Recomposer.State
typealias B0_2<T> = androidx.compose.runtime.ProvidedValue<T>
typealias o_2 = androidx.compose.runtime.Composer.Companion
typealias q_2 = androidx.compose.runtime.CompositionContext
typealias t0<T> = androidx.compose.runtime.MutableState<T>
typealias Q_2 = androidx.compose.runtime.DisposableEffectScope
typealias v0_2 = androidx.compose.ui.platform.AndroidUiFrameClock
