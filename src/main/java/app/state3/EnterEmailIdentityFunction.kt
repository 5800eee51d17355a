package app.state3

/**
 * Identity function on [EnterEmail].
 */
val EnterEmailIdentityFunction: (EnterEmail) -> EnterEmail = { it }
