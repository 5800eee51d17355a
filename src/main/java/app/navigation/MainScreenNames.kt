package app.navigation

/** MainScreenContent2's lifecycle callback: keeps the last ON_RESUME in the given state. */
typealias LifecycleEventCallback = ResumeEventObserver

/** MainScreenContent2's clean-up when its lifecycle effect leaves: clears the given state. */
typealias LifecycleEventAction = ClearStateAction

/** A bottom-bar item (app.ui.compose.ComposeLambda's bottom-bar content): a main-screen destination. */
typealias BottomNavItem = IconColors
