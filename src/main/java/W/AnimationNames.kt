package W

// Obfuscated names of Compose animation classes, joined to the library classes.
typealias K_2 = androidx.compose.animation.EnterTransition
typealias L_2 = androidx.compose.animation.ExitTransition
typealias S_2 = androidx.compose.animation.SizeTransform
typealias q_2 = androidx.compose.animation.AnimatedVisibilityScope
typealias u_2 = androidx.compose.animation.ContentTransform
typealias g_2 = androidx.compose.animation.AnimatedContentScope
typealias k_2 = androidx.compose.animation.AnimatedContentScope
