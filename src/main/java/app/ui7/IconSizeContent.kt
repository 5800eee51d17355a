/*
 * Each data object draws one remote image through RemoteImage at 85 percent of the available width
 * with the default icon asset; the objects differ only in iconResId.
 */
package app.ui7

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.RemoteImage
import layout.IconAsset

/**
 * Sealed, so a when over these objects needs no else branch; as data objects they get readable
 * toString and equality.
 */
sealed interface IconSizeContent {
    @Composable
    fun Content()

    data object iconLarge : IconSizeContent {
        @Composable
        override fun Content() {
            RemoteImage(
                modifier = Modifier.fillMaxWidth(0.85f),
                iconResId = 2131166320,
                icon = IconAsset.Default,
            )
        }
    }

    /**
     * Passes the same iconResId as iconLarge, so both objects draw the same image.
     */
    data object iconLargeAlt : IconSizeContent {
        @Composable
        override fun Content() {
            RemoteImage(
                modifier = Modifier.fillMaxWidth(0.85f),
                iconResId = 2131166320,
                icon = IconAsset.Default,
            )
        }
    }

    data object iconSmall : IconSizeContent {
        @Composable
        override fun Content() {
            RemoteImage(
                modifier = Modifier.fillMaxWidth(0.85f),
                iconResId = 2131165659,
                icon = IconAsset.Default,
            )
        }
    }

    data object iconDefault : IconSizeContent {
        @Composable
        override fun Content() {
            RemoteImage(
                modifier = Modifier.fillMaxWidth(0.85f),
                iconResId = 2131166321,
                icon = IconAsset.Default,
            )
        }
    }
}
