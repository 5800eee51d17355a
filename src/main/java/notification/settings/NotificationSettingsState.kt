package notification.settings

import com.quavatra.biz.api.msc.model.NotificationPreference

/**
 * App-level sealed class for notification settings screen
 * Used in Compose for UI state representation
 */
sealed class NotificationSettingsState(
    open val preferences: List<NotificationPreference>?,
    open val canSave: Boolean,
)
