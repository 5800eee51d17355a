package app.ui.compose6

/**
 * Click handler that reports the inverted [checked] state.
 */
internal fun toggleAction(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
): () -> Unit =
    {
        onCheckedChange(!checked)
    }
