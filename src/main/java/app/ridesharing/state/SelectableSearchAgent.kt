/*
 * Immutable pairing of a search agent title with its selection flag.
 */
package app.ridesharing.state

data class SelectableSearchAgent(
    val isSelected: Boolean,
    val title: String
)
