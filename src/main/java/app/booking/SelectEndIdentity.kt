package app.booking

/** Identity function for [SelectEndState]. */
val SelectEndIdentity: (SelectEndState) -> SelectEndState = { it }
