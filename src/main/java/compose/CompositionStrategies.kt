package compose

import androidx.compose.ui.platform.ViewCompositionStrategy

/** The composition strategies the project's compose views set. */
object CompositionStrategies {
    /**
     * For a ComposeView inside a custom view (LicensePlateView): the composition is disposed when the view is
     * detached from its window or released from a pooling container (Compose's default for views, as the booking
     * detail views set it).
     */
    val viewStrategy: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
}
