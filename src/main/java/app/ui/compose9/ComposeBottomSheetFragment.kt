/*
 * Base for bottom-sheet dialogs drawn in Compose: subclasses supply SheetContent, hosted by the
 * ComposeView that the final onCreateView returns. onCreate applies a rounded sheet theme, and
 * once the view exists the sheet opens fully expanded.
 */
package app.ui.compose9
import com.quavatra.android.fluidhub.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as BaseBottomSheetFragment

abstract class ComposeBottomSheetFragment : BaseBottomSheetFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment styles must be set before the dialog is created, hence here in onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogThemeRounded)
    }

    @Composable
    abstract fun SheetContent()

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view tree's lifecycle is destroyed, so a recreated
        // view composes afresh.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            SheetContent()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as BottomSheetDialog).run {
            // Expanded opens the sheet at full height instead of its collapsed state.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
