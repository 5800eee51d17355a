/*
 * A single function object that does one of two jobs, chosen by variant. Variant 0 handles a photo
 * selection request from the screen: it receives an optional bitmap and a field and opens a
 * bottom-sheet dialog for that field. Any other variant renders EditAccountScreen and passes a new
 * variant-0 instance as its photo selection callback.
 */
package app.account.edit

import android.graphics.Bitmap
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.availability3.EditAccountScreen
import app.debug.NavigationDispatcher
import app.hilt.FieldDialogFragment
import com.quavatra.android.fluidhub.ui.feature.account.edit.EditAccountActivity
import com.quavatra.biz.api.msc.model.Field

class EditAccountScreenContent(
    private val navigator: EditAccountActivity,
    val variant: Int
) : Function2<Any?, Any?, Unit> {

    override fun invoke(first: Any?, second: Any?) {
        when (variant) {
            0 -> {
                // The bitmap is the current photo and may be null; a non-null bitmap makes the
                // dialog offer a remove option.
                val bitmap: Bitmap? = first as Bitmap?
                val field = second as Field
                val dispatcher = navigator.navigationDispatcher
                val hasPhoto = bitmap != null
                val fragment = FieldDialogFragment()

                val args = Bundle().apply {
                    putBoolean("show_remove_option", hasPhoto)
                    putParcelable("field", field)
                }
                fragment.setArguments(args)
                (dispatcher as NavigationDispatcher).addFragment(fragment, "photo_selection_bottom_sheet")
            }
            else -> {
                val content: @Composable () -> Unit = {
                    EditAccountScreen(
                        onBackClick = navigator::onBackPressed,
                        onPhotoSelectionRequest = EditAccountScreenContent(navigator, 0)
                    )
                }
                // a composable lambda runs as a function of the Composer and its change flags
                val composable = content as (Composer, Int) -> Unit
                // Here first must be the Composer and second the change flags, as Compose passes
                // them when it invokes this as a composable.
                composable(first as Composer, (second as Number).toInt())
            }
        }
    }
}
