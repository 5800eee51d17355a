/*
 * Renders a file preview card: a column node with a title above an image. The column fills the
 * width, has 8 dp padding, spaces its children 8 dp apart and centres them horizontally. It emits
 * the layout node by hand: start a reusable node, create it or reuse it, set the measure policy,
 * locals, key hash and modifier, compose the children, then end the node. In preview mode the
 * image is a fixed drawable. Otherwise it is loaded from the remembered service base URL followed
 * by "/files/" and the file path.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.damage.ui

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.actions.NodeCompanion
import app.theme2.AppTheme
import app.ui2.ComposeComponents
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import app.compose.content2.LocalTypography
import androidx.compose.material.Typography
import androidx.compose.runtime.Applier
import app.callback.ComposerImpl
import strings.ResourceStrings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * title, filePath and contentDescription are fixed at construction. The composer's change flags
 * cannot detect that they changed, so the skip guard relies only on the incoming flags.
 */
class FileReferenceLambda(
    private val title: String,
    private val filePath: String,
    private val contentDescription: String,
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Skips the whole card when the masked change bits equal 2 and the composer allows
        // skipping. Otherwise it rebuilds the column node and its children.
        if ((changed and 0xb) == 2 && (composer as ComposerImpl).getSkipping()) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val modifierCompanion = Modifier
            // One value sets both the outer padding and the gap between children, so changing it
            // moves both together.
            val spacing = 8f
            val container =
                modifierCompanion.fillMaxWidth(1.0f).padding(spacing.dp)
            val horizontalAlignment = Alignment.CenterHorizontally
            // The measure policy is built before the node starts, because it must be written into
            // the node right after the node is created or reused.
            val measurePolicy =
                columnMeasurePolicy(Arrangement.spacedBy(Dp(spacing)), horizontalAlignment, composer, 54)

            // Column node: title text above the file image
            val composerImpl = composer as ComposerImpl
            val keyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap()
            val materializedModifier = composer.materialize(container)
            val nodeFactory = NodeCompanion.nodeFactory
            // invalidApplier stops composition if the composer's applier is not the expected type,
            // so a UI node is never inserted into a foreign tree.
            if (composerImpl.applier !is Applier<*>) {
                invalidApplier()
            }
            // Every startReusableNode must be matched by the endNode at the bottom of this branch.
            // While inserting, a new node is created from the factory. On recomposition, useNode
            // reuses the existing one.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, NodeCompanion.setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, NodeCompanion.setCompositionLocalMap)
            val setKeyHash = NodeCompanion.setCompositeKeyHash
            // The composite key hash is written on first insertion, or when the remembered value
            // differs from the current hash. This avoids writing it again on every recomposition.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                ResourceStrings.applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            // The modifier is set last, after the measure policy and locals that it may depend on.
            Updater<ComposeUiNode>(composer).set(materializedModifier, NodeCompanion.setModifier)

            val boundedModifier = modifierCompanion.fillMaxWidth(1.0f)
            val topPadding = 4f
            // The title gets 4 dp top padding on top of the column's 8 dp spacing.
            val topPaddingModifier =
                boundedModifier.padding(top = Dp(topPadding))
            val titleStyle = ((composer as ComposerImpl).consume(LocalTypography.local) as Typography).titleStyle

            Text(
                title,
                topPaddingModifier,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                2,
                false,
                1,
                0,
                null,
                titleStyle,
                composer,
                48,
                3120,
                55292,
            )

            // The two branches use different replace group keys. Switching between preview mode
            // and live mode therefore replaces the image slot instead of trying to reuse it.
            if (AppTheme.isPreview(composer)) {
                composerImpl.startReplaceGroup(1511590707)

                val mockImageModifier =
                    HorizontalAlignElement(horizontalAlignment).padding(top = topPadding.dp)

                ComposeComponents.RemoteImage(
                    mockImageModifier,
                    null,
                    null,
                    2131165984,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0.0f,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    4086,
                )

                composerImpl.endReplaceGroup()
            } else {
                // The outer group wraps the live branch. The inner group scopes the remembered
                // base URL so that its slot stays stable across recompositions.
                composerImpl.startReplaceGroup(1511883564)
                composerImpl.startReplaceGroup(602960455)
                var rememberedUrl = composerImpl.rememberedValue()
                // Composer.Empty marks a slot that has not been filled. On the first composition
                // the URL is read from the flavor config and stored. Later compositions reuse the
                // stored string and do not read the config again.
                if (rememberedUrl === Composer.Empty) {
                    rememberedUrl = FlavorConfig.get().webservice.bizURL
                    composerImpl.updateRememberedValue(rememberedUrl)
                }
                val apiBaseUrl = rememberedUrl as String
                composerImpl.endReplaceGroup()

                val imageModifier =
                    HorizontalAlignElement(horizontalAlignment).padding(top = topPadding.dp)

                // The URL is the base URL, then "/files/", then filePath. For a file path of
                // "a.jpg" this gives the base URL followed by "/files/a.jpg". The content
                // description is passed only on this branch, not to the preview drawable.
                ComposeComponents.RemoteImage(
                    imageModifier,
                    null,
                    ResourceStrings.builderOf(apiBaseUrl, "/files/").append(filePath).toString(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0.0f,
                    null,
                    contentDescription,
                    composer,
                    0,
                    0,
                    2042,
                )

                composerImpl.endReplaceGroup()
            }

            // Closes the node opened by startReusableNode. The title and image emitted above
            // become its children.
            composerImpl.endNode()
        }

        return
    }
}
