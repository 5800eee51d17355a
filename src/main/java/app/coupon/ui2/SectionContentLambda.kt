/*
 * Renders a pull-to-refresh section for repository items inside a Box node that it emits step by
 * step through the composer. While the refresh is still loading with no items and no placeholder,
 * it shows only an info message. Otherwise it lays out either a loading spinner or the selection
 * section, followed by a refresh indicator. showPlaceholder and colors feed both the branch choice
 * or modifier and the indicator. Node creation, property updates and endNode must keep their order
 * inside the replace group.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.coupon.ui2

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import app.ui10.ComposeUtils
import kotlin.jvm.functions.Function3
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import loadstate.LoadingState
import messages.MessageComposables
import navigation.KeyHashUpdater
import pullrefresh.RefreshIndicators
import pullrefresh.RefreshState
import repository.ProductListRepository
import app.callback.ComposerImpl
import androidx.compose.runtime.Applier
import screens.ScreenComposables
import sections.SectionComposables
import select.SelectCallback
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode

/**
 * Invoked as a three-argument function: p1 is never read, p2 must be the Composer and p3 the
 * change mask.
 */
class SectionContentLambda(
    @JvmField val items: ProductListRepository,
    @JvmField val showPlaceholder: Boolean,
    @JvmField val colors: RefreshState,
    @JvmField val title: String,
    @JvmField val subtitle: String?,
    onSelect: SelectCallback,
) : Lambda<Any?>(3), Function3 {

    /**
     * The SelectCallback is kept under the wider Function1 type, which is the type
     * SelectionSection receives.
     */
    @JvmField
    val onSelect: Function1<*, *> = onSelect

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val mask = p3 as Int
        // Example: mask 16 or 18 masks to 16, and the body is skipped when the composer is
        // skipping. Mask 17 masks to 17 and always runs.
        if ((mask and 0x51) == 16 && (composer as ComposerImpl).skipping()) {
            composer.skipToGroupEnd()
        } else {
            val items = this.items
            // Example: refresh in LoadingState, itemCount 0 and showPlaceholder false shows the
            // message. The same state with showPlaceholder true goes to the box and, since the
            // count is 0, to the spinner.
            if (items.loadStates().refresh is LoadingState && items.itemCount() == 0 && !showPlaceholder) {
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(362715596)
                MessageComposables.InfoMessage(Modifier.fillMaxSize(), null, composerImpl, 6, 2)
                composerImpl.endReplaceGroup()
            } else {
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(362848617)
                val companion = Modifier
                // The Modifier companion is wrapped by pullRefresh with colors and becomes the
                // box's modifier once materialized.
                val modifier = ScreenComposables.pullRefresh(companion, colors)
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.contentAlignment, false)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentLocalMap()
                val materialized = composerImpl.materialize(modifier)
                val factory = ComposeUiNode.Constructor
                // Stops with invalidApplier when the composer's applier is not an Applier, before
                // any node is started.
                if (composerImpl.applier !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                // Emit the box node: create it while inserting, otherwise reuse the existing one.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only when the node is new or the remembered value
                // differs from the current compoundKeyHash, so an unchanged key causes no update.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    KeyHashUpdater.apply(keyHash, composerImpl, keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
                val boxScope = BoxScopeInstance
                if (items.itemCount() == 0) {
                    composerImpl.startReplaceGroup(-1478539807)
                    ComposeUtils.LoadingSpinner(0, composerImpl)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(-1478457657)
                    val fill = Modifier.fillMaxSize()
                    // An empty or null subtitle yields false. The subtitle text itself is never
                    // shown; only this flag reaches SelectionSection, in its Boolean position.
                    val hasSubtitle = !subtitle.isNullOrEmpty()
                    SectionComposables.SelectionSection(
                        fill,
                        items,
                        title,
                        hasSubtitle,
                        onSelect,
                        composerImpl,
                        70,
                    )
                    composerImpl.endReplaceGroup()
                }
                val indicatorModifier = boxScope.a(companion, Alignment.indicatorAlignment)
                // The indicator gets showPlaceholder as its first argument and the same colors as
                // pullRefresh, and it is emitted after the content inside the same node.
                RefreshIndicators.RefreshIndicator(showPlaceholder, colors, indicatorModifier, 0L, 0L, false, composerImpl, 64)
                // endNode closes the node opened by startReusableNode and must come before
                // endReplaceGroup, which closes the group started ahead of that node.
                composerImpl.endNode()
                composerImpl.endReplaceGroup()
            }
        }
        return Unit
    }
}
