package app.booking

/** Identity function for [SelectStartState]. */
val SelectStartIdentity: (SelectStartState) -> SelectStartState = { it }
