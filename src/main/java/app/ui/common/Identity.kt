package app.ui.common

/**
 * Returns its argument unchanged. The state mappers take it as a function reference (`::identity`) where a
 * lens needs a mapping that keeps the state as it is.
 */
fun <T> identity(value: T): T = value
