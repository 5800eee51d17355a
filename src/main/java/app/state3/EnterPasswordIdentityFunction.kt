package app.state3

/**
 * Identity function on [EnterPassword].
 */
val EnterPasswordIdentityFunction: (EnterPassword) -> EnterPassword = { it }
