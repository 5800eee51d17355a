/*
 * Pairs an EventTimeframe with an integer textId as an immutable value.
 */
package app.schedule

data class TabItem(
    val type: EventTimeframe,
    val textId: Int
)
