/*
 * Pairs a LockScope with a text id; equality, hashing and copy use both values.
 */
package app.lock

data class LockTabItem(val type: LockScope, val textId: Int)
