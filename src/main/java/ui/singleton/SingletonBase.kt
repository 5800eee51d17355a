package ui.singleton

/**
 * The app's session state as SessionStateManager loads and publishes it: SingletonAlpha (signed in),
 * SingletonBeta (signed out), SingletonDelta and SingletonGamma (invalid user), EmailUnconfirmed,
 * ProfileDataIncomplete and AppOutdated. Open to the Java singletons, so not sealed.
 */
abstract class SingletonBase
