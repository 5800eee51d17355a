/*
 * Emits a VisibilityEvent on the repository's events flow; the emit suspends until current
 * subscribers take it.
 */
package app.favorites

import app.billing.result.VisibilityEvent

class PublishVisibility(
    private val owner: TspAreaRepository,
    private val visible: Boolean,
) {
    suspend operator fun invoke() {
        owner.events
            .emit(VisibilityEvent(visible))
    }
}
