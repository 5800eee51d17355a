/*
 * State of the screen once preferences are shown; canSave becomes true after the user changes one.
 */
package notification.settings

import com.quavatra.biz.api.msc.model.NotificationPreference

internal data class Loaded(
    override val preferences: List<NotificationPreference>?,
    override val canSave: Boolean,
	) : NotificationSettingsState(preferences = preferences, canSave = canSave)
