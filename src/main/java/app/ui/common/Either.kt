package app.ui.common

/**
 * A value that is one of two alternatives: [Left] or [Right]. The optics of the screen states use it to
 * say whether a state is the case a lens looks at (Right) or any other state (Left). The type parameters only
 * name the two alternatives for the mappers' signatures (`Either<State, Active>`); Left and Right hold any value,
 * so they are Either<Nothing, Nothing> and fit every such signature.
 */
sealed class Either<out L, out R>
