package notification.settings

/**
 * Before the preferences are fetched: none to show, and nothing changed that could be saved.
 */
internal object LoadingState : NotificationSettingsState(preferences = null, canSave = false) {
    override fun toString(): String = "Loading"
}
