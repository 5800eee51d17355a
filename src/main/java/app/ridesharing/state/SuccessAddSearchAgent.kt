/*
 * Recurring-ride UI state that carries the selectable search agents and a loading flag.
 */
package app.ridesharing.state

data class SuccessAddSearchAgent(val searchAgents: List<SelectableSearchAgent>, val isLoading: Boolean) : RecurringRideUiState
