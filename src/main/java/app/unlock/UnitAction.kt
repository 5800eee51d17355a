/*
 * A shared lambda that takes no arguments, does nothing and returns Unit.
 */
package app.unlock

val UnitAction = { }
