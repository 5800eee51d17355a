package app.ui.handlers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment

/**
 * The compose dialog fragment that [ConsentDialogFragment] extends: its theme is set by [setDialogTheme] and its view
 * is its composable [renderContent].
 */
abstract class LoadedProductListState : DialogFragment() {

    fun setDialogTheme(theme: Int) = setStyle(STYLE_NORMAL, theme)

    @Composable
    abstract fun renderContent()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { this@LoadedProductListState.renderContent() }
        }
}

/** The view model the invitation dialog keeps, under the name the fragment gives its field. */
typealias ProductListFilter = ConnectionViewModel
