package app.context

import actionbutton.ActionButtonData
import app.availability3.AppHelpers as DbAppHelpers
import app.callbacks2.SwitchLambda
import app.ui.helpers2.ComposeUtils

suspend fun LegViewModel.loadSupportAlert() {
    // With no cached value the alert is left as it was; with one but no hotline it is set to null.
    ComposeUtils.loadCached(mspProvider)?.let {
        this.supportAlert.value = it.supportHotline?.let { hotline ->
            val message = DbAppHelpers.context.getString(2131886303, it.title)
            val title = DbAppHelpers.context.getString(2131886303, it.title)
            ActionButtonData(
                2131165623,
                title = title,
                message = message,
                onClick = SwitchLambda(26, this, hotline)
            )
        }
    }
}
