/*
 * Full-screen consent dialog. It reads the connection id and the joining flag from its arguments
 * and stretches its window to fill the screen on start. It renders the consent content under a
 * theme with dark mode disallowed, or dismisses itself when no id was supplied.
 */
package app.ui.handlers

import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.res.colorResource
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.theme2.AppTheme

class ConsentDialogFragment:LoadedProductListState() {

    private var connectionId:String? = null
    private var onlyJoiningPossible: Boolean? = null
    private var viewModel: ProductListFilter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDialogTheme(app.auth.R.style.ThemeOverlay_App_DialogFullScreen)
        arguments?.let {
            connectionId = it.getString("id")
            // getBoolean returns false for a missing key, so this flag stays null only when there
            // are no arguments.
            onlyJoiningPossible = it.getBoolean("only_joining_possible")
        }
    }

    override fun onStart() {
        super.onStart()
        // This is skipped without error if the dialog or its window is null.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    @Composable
    override fun renderContent() {
        // When the id is null, nothing is rendered and the dialog is dismissed instead.
        connectionId?.let{ id->
            app.theme2.AppTheme(isDarkThemeAllowed = false) {
                SystemBarsEffect()
                ConsentContent(id)
            }
        } ?:run {dialog?.dismiss() }
    }

    @Composable
    private fun SystemBarsEffect() {
        val effectHandler = rememberSystemUiController()
        val useDarkIcons = !AppTheme.isDarkThemeAllowed()
        val bgColor = colorResource(if (AppTheme.isDarkThemeAllowed()) app.privacy.R.color.theme_color_dark_background else app.privacy.R.color.theme_color_light_background)
        // The effect is keyed on the controller and the icon choice, so the bar colour is set
        // again only when one of them changes. bgColor is not a key, and there is nothing to undo
        // on dispose.
        DisposableEffect(effectHandler, useDarkIcons) {
            effectHandler.setSystemBarsColor(bgColor, useDarkIcons)
            onDispose { }
        }
    }
}
