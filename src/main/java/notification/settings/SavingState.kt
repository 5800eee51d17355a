/*
 * State while a save runs, carrying the preferences and canSave from before it.
 */
package notification.settings

import com.quavatra.biz.api.msc.model.NotificationPreference

internal data class Saving(
    override val preferences: List<NotificationPreference>?,
    override val canSave: Boolean,
	) : NotificationSettingsState(preferences = preferences, canSave = canSave)
