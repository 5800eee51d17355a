/*
 * Builds the support action for LegViewModel from the cached provider data.
 */
package app.context

import actionbutton.ActionButtonData
import app.availability3.AppContextHolder as DbAppHelpers
import app.ui.event.OpenProfile

suspend fun LegViewModel.loadSupportAlert() {
    mspProvider.loadCached()?.let {
        // A missing hotline sets the alert to null; a null loadCached result leaves the alert as
        // it was; otherwise the button opens the hotline's profile.
        this.supportAlert.value = it.supportHotline?.let { hotline ->
            val message = DbAppHelpers.context.getString(2131886303, it.title)
            val title = DbAppHelpers.context.getString(2131886303, it.title)
            ActionButtonData(
                2131165623,
                label = title,
                contentDescription = message,
                onClick = { postNavigation(OpenProfile(hotline)) }
            )
        }
    }
}
