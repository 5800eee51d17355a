/*
 * Shows a full-screen dialog that cannot be cancelled, with its body drawn by UpgradeDialogContent
 * inside AppTheme(false). onCreate reads the upgrade url from the arguments, and onStart stretches
 * the dialog window to match its parent. The view model lazy is registered with the base
 * fragment's bindings.
 */
package app.fragment6
import com.quavatra.android.fluidhub.R

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.compose.util.AppTheme
import ui.state.DeferredViewModelInitialization

class UpgradeDialogFragment : BaseHiltFragment() {

    var upgradeUrl: String? = null

    // Registers the view model lazy with the base fragment.
    val viewModel: Lazy<UiStateHolder> =
        viewModels<UiStateHolder>().also { lazy ->
            bindings.add(DeferredViewModelInitialization(lazy) {})
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.FullScreenDialogTheme)
        // Missing arguments or a missing key leave upgradeUrl null.
        arguments?.let { args -> upgradeUrl = args.getString("arg_upgrade_url") }
        isCancelable = false
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT, android.view.WindowManager.LayoutParams.MATCH_PARENT)
    }

    @Composable
    override fun ScreenContent() {
        AppTheme(false) {
            UpgradeDialogContent(this).invoke()
        }
    }
}
