/*
 * Bundles four composable bodies behind one Function3, chosen by kind: a modifier builder that
 * registers a focus handler, a two-column grid, a list of image cards and a set of confirm
 * buttons. Each branch casts its untyped parameters, so callers must pass the composer second and
 * the changed flags third, plus a modifier first for kind 0. The captured items and click callback
 * are shared by all branches, but the types each branch expects differ.
 */
package app.ui.flow

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi

/**
 * Several composable bodies sharing one class; [kind] selects which one runs.
 */
class FlowRowLambda(
    private val kind: Int,
    private val items: List<*>,
    private val onItemClick: Function1<*, *>
) : Function3<Any?, Any?, Any?, Any?> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 returns the built modifier instead of Unit, inside its own replaceable
                // group.
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                @Suppress("UNUSED_VARIABLE") val changed = (p3 as Number).toInt()
                composer.startReplaceableGroup(-1114349488)
                val localConfig = composer.consume(app.dispatch9.ConfigLocals.localConfig)
                val node = app.compose.navigation.FocusHandlerSet(items, onItemClick)
                val focusEngine = composer.consume(app.dispatch9.ConfigLocals.localFocusEngine)
                // Stores the new node in the engine's handlers under its id.
                focusEngine.handlers[node.id] = node
                // The modifier passed in is combined with two lambdas that capture the node, one
                // of them also capturing the consumed config.
                val result = androidx.compose.ui.focus.a_2.b(
                    androidx.compose.ui.layout.a_2.d(modifier, app.callback.TaggedLambda(node, 15)),
                    app.callback.SwitchLambda(13, localConfig, node),
                )
                composer.endReplaceableGroup()
                return result
            }
            1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skip only when nothing changed and the composer allows skipping.
                if (changed and 0x51 != 16 || !composer.skipping) {
                    // The layout is fixed: full size, 16 padding, two columns and 12 spacing in
                    // both directions.
                    val modifier = Modifier.fillMaxSize().padding(16f,
                    )
                    val columns = app.grid.FixedCells(2)
                    val verticalSpacing = app.layout.Spacing.spacedBy(12f)
                    val horizontalSpacing = app.layout.Spacing.spacedBy(12f)
                    // This branch needs items to be a java.util.ArrayList and onItemClick a
                    // NavigationRoute; otherwise the casts throw ClassCastException.
                    @Suppress("UNCHECKED_CAST")
                    app.error.CommonUtils.verticalGrid(
                        columns,
                        modifier,
                        null,
                        null,
                        false,
                        verticalSpacing,
                        horizontalSpacing,
                        null,
                        false,
                        app.items.GridItemsLambda(2, items as java.util.ArrayList<*>, onItemClick as app.ui.lifecycle2.NavigationRoute),
                        composer,
                        1769520,
                        412,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return kotlin.Unit
            }
            2 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed and 0x51 != 16 || !composer.skipping) {
                    // Items must be SearchAgentDetails; each becomes one ImageCard whose selected
                    // state comes from the item.
                    for (item in items as List<app.search9.SearchAgentDetails>) {
                        @Suppress("UNCHECKED_CAST")
                        val onClick = onItemClick as Function1<Any?, kotlin.Unit>
                        app.screens2.ImageCard(
                            item.title,
                            item.description,
                            false,
                            item.selected,
                            app.favorites3.ActionRunner(8, onClick, item),
                            composer,
                            64,
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return kotlin.Unit
            }
            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (changed and 0x51 != 16 || !composer.skipping) {
                    (items as Iterable<*>).zip(app.ridesharing4.RideSharingScreensKt.labelResIds).mapIndexed { i, pair ->
                        val (isSelected, labelResId) = pair as Pair<*, *>
                        val label = com.google.firebase.components.i.K((labelResId as Number).toInt(), composer)
                        composer.startReplaceableGroup(1251794391)
                        // The click lambda is rebuilt only when onItemClick or the index changed;
                        // otherwise the remembered one is reused.
                        val invalid = composer.changed(onItemClick) or composer.changed(i)
                        var remembered = composer.rememberedValue()
                        if (invalid || remembered == Composer.Empty) {
                            remembered = app.hints.IndexClickLambda(onItemClick, i, 4)
                            composer.updateRememberedValue(remembered)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onClick = remembered as Function0<kotlin.Unit>
                        composer.endReplaceableGroup()
                        app.screens2.ConfirmButton(
                            label,
                            false,
                            isSelected as Boolean,
                            onClick,
                            composer,
                            0,
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return kotlin.Unit
            }
        }
    }
}
