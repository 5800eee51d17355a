/*
 * Draws one of three composable slots chosen by kind and returns Unit, or the current label colour
 * in the text-field case. The public constructors only reorder their arguments into the private
 * one. The five stored fields mean different things per kind, so each caller must pass the types
 * that the matching branch casts to, or invoke throws ClassCastException. Kind 0 draws a
 * pull-to-refresh list, kind 1 works out a label colour from an InputPhase argument, and any other
 * kind draws button content with an optional badge or a spinner.
 */
package app.trip.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.InputPhase
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.product.ProductUi
import app.shared.util.SharedHelpers
import app.ui.loading.LoadingIndicators
import app.ui.text.TextStyleHelpers

// kind 0: refreshable list content, kind 1: text field label color, else: button content
class ComposableSlot private constructor(
    private val kind: Int,
    private val firstFlag: Boolean,
    private val state: Any?,
    private val secondFlag: Boolean,
    private val content: Any?,
) {

    /**
     * Builds a kind 1 slot: enabled becomes firstFlag, colors becomes state, isError becomes
     * secondFlag and the interaction source becomes content.
     */
    constructor(
        colors: TextFieldColors,
        enabled: Boolean,
        isError: Boolean,
        interactionSource: MutableInteractionSource,
    ) : this(1, enabled, colors, isError, interactionSource)

    /**
     * For kind 0, state must be a PullRefreshState and content a List or null. For other kinds,
     * state is the optional badge String and content the label String.
     */
    constructor(
        firstFlag: Boolean,
        state: Any?,
        content: Any?,
        secondFlag: Boolean,
        kind: Int,
    ) : this(kind, firstFlag, state, secondFlag, content)

    /**
     * Only kind 1 reads arg, and it must be an InputPhase there. The other kinds ignore it and
     * return Unit.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                if (firstFlag) {
                    ProductUi.showPlaceholder()
                } else {
                    Box(Modifier.fillMaxSize().pullRefresh(state as PullRefreshState)) {
                        val list = content as List<*>?
                        if (list != null) {
                            SharedHelpers.showItemList(list)
                        } else {
                            SharedHelpers.showInfoSection()
                        }
                        // Declared after the list so the Box draws it on top. secondFlag is the
                        // refreshing state.
                        PullRefreshIndicator(secondFlag, state as PullRefreshState, Modifier.align(Alignment.TopCenter))
                    }
                }
                return Unit
            }
            1 -> {
                // An empty unfocused field never gets the error label colour. With isError true
                // and phase UnfocusedEmpty, labelColor receives error false; in every other phase
                // it receives isError.
                val error = if ((arg as InputPhase) == InputPhase.UnfocusedEmpty) false else secondFlag
                return (state as TextFieldColors).labelColor(firstFlag, error, content as MutableInteractionSource).value
            }
            else -> {
                // When firstFlag is set, a 20dp onPrimary spinner replaces the whole content.
                if (firstFlag) {
                    LoadingIndicators.smallProgressIndicator(Modifier.size(20.dp), MaterialTheme.colors.onPrimary)
                } else {
                    val badge = state as String?
                    if (badge != null) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(badge, style = TextStyleHelpers.buttonStyle(MaterialTheme.typography.body2))
                            val dotColor = if (secondFlag) {
                                MaterialTheme.colors.onPrimary
                            } else {
                                MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled)
                            }
                            Box(Modifier.size(4.dp).clip(CircleShape).background(dotColor))
                        }
                    }
                    // The badge row and this label are emitted side by side in the caller's
                    // layout. The 6dp start padding applies only when a badge was drawn.
                    Text(
                        content as String,
                        Modifier.padding(start = if (badge != null) 6.dp else 0.dp),
                        style = TextStyleHelpers.buttonStyle(MaterialTheme.typography.body2),
                    )
                }
                return Unit
            }
        }
    }
}
