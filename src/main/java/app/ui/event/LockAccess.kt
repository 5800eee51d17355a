/*
 * Event holding a nullable community id; as a data class, it compares by value.
 */
package app.ui.event

data class LockAccess(
    val communityId: String?
) : UiEvent()
