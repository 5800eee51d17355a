package app.hilt

import app.geo.SituationSource
import com.quavatra.biz.api.msc.model.Field

/** Told which photo source (camera or gallery) the user picked in the field dialog, for which form field. */
interface SourceListener {
    fun onSourceSelected(source: SituationSource, field: Field?)

    /** The dialog's form [field] was changed (the screens that host it implement both). */
    fun onFieldChanged(field: Field?)
}
