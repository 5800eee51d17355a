/*
 * Parcelable settings for the result dialog, passed in the fragment arguments under "options".
 */
package app.resultdialog

import android.os.Parcelable
import app.availability3.AppHelpers
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResultDialogOptions(
    val title: String?,
    val message: String,
    val errorMessage: String?,
    val positiveButtonText: String,
    val negativeButtonText: String,
    val hidePositiveButton: Boolean,
    val hideNegativeButton: Boolean,
    val isCancelable: Boolean,
    val dismissAfterButtonClick: Boolean
): Parcelable {
    /**
     * Short form: no error message, both buttons shown, cancelable, dismissing after a tap; the
     * negative label defaults to a string resource.
     */
    constructor(
        title: String? = null,
        message: String,
        positiveButtonText: String,
        negativeButtonText: String = AppHelpers.resources.getString(2131886304)
    ) : this(title, message, null, positiveButtonText, negativeButtonText, false, false, true, true)
}
