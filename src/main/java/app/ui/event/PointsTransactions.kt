/*
 * Event holding one required id; as a data class, equal ids compare equal.
 */
package app.ui.event

data class PointsTransactions(val id: String) : UiEvent()
