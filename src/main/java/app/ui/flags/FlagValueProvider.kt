/*
 * Bundles one class's implementations of several callback-style interfaces with a version chooser,
 * Compose rendering functions, a kind-keyed value supplier and a byte-level rule lookup. Several
 * interface methods have empty bodies or pass their arguments through. select reads a local and a
 * remote version from a VersionSource, stores both and records a -1, 0 or 1 choice. renderTile,
 * renderButton and renderLabel drive the composer directly: each opens a restart group, folds the
 * caller's changed bits and its own comparisons into a dirty mask, then either skips or resolves
 * defaults and emits children, and finally installs a restart block holding the resolved
 * arguments. findRule binary-searches a sorted, newline-separated byte table of rules against a
 * sequence of labels.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.flags

import android.content.Context
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalShapes
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.node.ComposeUiNode
import app.ui2.ButtonContent
import buttons.ButtonRestart
import buttons.ButtonVariant
import buttons.LabelContent
import buttons.LabelRestart
import buttons.TileContent
import buttons.TileRestart
import callbacks.Callback
import com.google.android.gms.common.api.internal.A_2
import com.google.android.gms.internal.measurement.zzor
import com.google.android.gms.internal.measurement.zzow
import com.google.android.gms.internal.measurement.zzqa
import com.google.android.gms.internal.measurement.zzqn
import com.google.android.gms.internal.measurement.zzrf
import com.google.android.gms.internal.measurement.zzrl
import com.google.android.gms.internal.measurement.zzrr
import com.google.android.gms.internal.measurement.zzrw
import com.google.android.gms.internal.measurement.zzrx
import androidx.compose.material.FloatingActionButtonDefaults
import factories.InstanceFactory
import io.reactivex.functions.Function
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.Color
import io.reactivex.rxjava3.functions.BiPredicate
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.concurrent.ConcurrentSkipListMap
import keys.KeyHashes
import lambda.ContentLambdas
import layout.FixedInsets
import layout.Insets
import androidx.compose.foundation.layout.Arrangement
import listeners.Listener
import listeners.ListenerHost
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Colors
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import modules.VersionPolicy
import modules.VersionSelection
import modules.VersionSource
import node.NodeOps
import providers.ValueProvider
import resources.ColorResources
import restarts.IndexedRestart
import runtime.ComposerState
import androidx.compose.runtime.Applier
import sessions.Session
import tracking.Tracker
import ui.AlignSpec
import ui.AlignSpecs
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp

/**
 * kind is read only by supply, where it picks which call produces the returned value.
 */
class FlagValueProvider(@JvmField val kind: Int) :
    Function, VersionPolicy, BiPredicate<Any?, Any?>, ListenerHost, InstanceFactory, Callback, ValueProvider {

    /**
     * Each call returns a new, empty ConcurrentSkipListMap with natural ordering, so keys put into
     * it must be mutually Comparable or the map throws ClassCastException.
     */
    override fun construct(): Any {
        return ConcurrentSkipListMap<Any, Any>()
    }

    /**
     * attach, bind, configure, reset and clear all have empty bodies, so calling them has no
     * effect.
     */
    override fun attach(listener: Listener) {}

    /**
     * Returns the input unchanged, null included.
     */
    override fun apply(input: Any?): Any? {
        return input
    }

    override fun bind(session: Session) {}

    override fun configure(tracker: Tracker) {}

    override fun reset() {}

    /**
     * Kotlin == checks for null and then calls equals, so two nulls are equal and a null never
     * equals a non-null value.
     */
    override fun test(first: Any?, second: Any?): Boolean {
        return first == second
    }

    /**
     * The local version is read before the remote one, and the remote read passes true. The result
     * is 1 when remote is newer, -1 when local is at least as new, and 0 only when both are 0.
     * Examples: local 3 and remote 5 give 1, local 5 and remote 5 give -1, local 0 and remote 0
     * give 0, local 0 and remote 2 give 1.
     */
    override fun select(context: Context, name: String, source: VersionSource): VersionSelection {
        val selection = VersionSelection()
        selection.localVersion = source.localVersion(context, name)
        var result = 1
        val remote = source.remoteVersion(context, name, true)
        selection.remoteVersion = remote
        var local = selection.localVersion
        // Both versions being 0 is the only case that returns early with 0.
        if (local == 0) {
            local = 0
            if (remote == 0) {
                result = 0
                selection.selection = result
                return selection
            }
        }
        // Ties go to the local side: equal versions select -1.
        if (local >= remote) {
            result = -1
        }
        selection.selection = result
        return selection
    }

    /**
     * Emits a row node holding a 40 dp FloatingActionButton and, when the text is non-null, a
     * padded Text. Bits of defaults ask for defaults: 1 gives an empty modifier, 2 gives null
     * text, 0x10 gives zero insets, 0x20 gives a resource container color, 0x80 gives
     * AlignSpecs.defaultSpec and 0x100 gives a resource text color. changed carries the caller's
     * known change state for each argument.
     */
    fun renderTile(
        modifier: Modifier,
        text: String?,
        icon: Int,
        onClick: () -> Unit,
        padding: Insets,
        containerColor: Long,
        contentColor: Long,
        alignment: AlignSpec,
        textColor: Long,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        // These copies receive the defaults resolved below, and their final values are what
        // TileRestart captures.
        var containerColorValue = containerColor
        var contentColorValue = contentColor
        var textColorValue = textColor
        val impl = composer as ComposerState
        // The restart group opened here is closed by endRestartGroup after both the skip and the
        // compose branch.
        impl.startRestartGroup(750775631)
        // Each argument owns a 3-bit slot in changed and dirty, starting at bit 1 (modifier 0xe,
        // text 0x70, icon 0x380 and so on); bit 0 stands apart. A slot the caller left at 0 is
        // filled here: 2 shifted into place when the value is unchanged, 4 when it changed and 6
        // when it is defaulted. For text, unchanged adds 16, changed adds 32 and defaulted adds
        // 0x30.
        val modifierDefault = defaults and 1
        var dirty: Int
        if (modifierDefault != 0) {
            dirty = changed or 6
        } else if ((changed and 0xe) == 0) {
            dirty = (if (impl.changed(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        val textDefault = defaults and 2
        if (textDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or if (impl.changed(text)) 32 else 16
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or if (impl.changedInt(icon)) 256 else 128
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or if (impl.changedInstance(onClick)) 2048 else 1024
        }
        val paddingDefault = defaults and 0x10
        var currentPadding = padding
        if (paddingDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0xe000) == 0) {
            dirty = dirty or if (impl.changed(padding)) 16384 else 8192
        }
        if ((0x70000 and changed) == 0) {
            dirty = dirty or if ((defaults and 0x20) == 0 && impl.changedLong(containerColorValue)) 131072 else 65536
        }
        // contentColor's slot is set to the unchanged value 2 (0x80000) without any comparison.
        if ((0x380000 and changed) == 0) {
            dirty = dirty or 0x80000
        }
        val alignmentDefault = defaults and 0x80
        var currentAlignment = alignment
        if (alignmentDefault != 0) {
            dirty = dirty or 0xc00000
        } else if ((changed and 0x1c00000) == 0) {
            dirty = dirty or if (impl.changed(alignment)) 8388608 else 4194304
        }
        if ((changed and 0xe000000) == 0) {
            dirty = dirty or if ((defaults and 0x100) == 0 && impl.changedLong(textColorValue)) 67108864 else 33554432
        }
        val currentModifier: Modifier
        val currentText: String?
        if ((0xb6db6db and dirty) == 38347922 && impl.isSkipping()) {
            // Skips only if bit 0 is clear and each of the nine slots has its unchanged bit set
            // and its top bit clear; 0x2492492 is exactly 2 in every slot. A defaulted slot (6)
            // also passes because the mask ignores the changed bit, while a slot holding just 4
            // fails.
            impl.skipToGroupEnd()
            currentModifier = modifier
            currentText = text
        } else {
            impl.startDefaults()
            val emptyModifier = Modifier.instance
            var resolvedDirty: Int
            // Taken when bit 0 of changed says defaults were already resolved and the composer
            // still treats them as valid. The arguments are then kept as passed.
            if ((changed and 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd()
                if ((defaults and 0x20) != 0) {
                    dirty = dirty and 0x70000.inv()
                }
                currentText = text
                // With a defaulted textColor, both its slot and contentColor's slot are cleared
                // from dirty; otherwise only contentColor's slot is cleared.
                resolvedDirty = if ((defaults and 0x100) != 0) dirty and 0x0e380000.inv() else dirty and 0x380000.inv()
                currentModifier = modifier
            } else {
                // Fresh default resolution: each defaults bit swaps in its default value, and the
                // slots of resource-backed colors are cleared from dirty.
                currentModifier = if (modifierDefault != 0) emptyModifier else modifier
                currentText = if (textDefault != 0) null else text
                if (paddingDefault != 0) {
                    val zero = 0f
                    currentPadding = FixedInsets(zero, zero, zero, zero)
                }
                if ((defaults and 0x20) != 0) {
                    containerColorValue = ColorResources.color(2131034205, impl)
                    dirty = dirty and 0x70000.inv()
                }
                contentColorValue = ColorResources.color(2131035093, impl)
                resolvedDirty = dirty and 0x380000.inv()
                if (alignmentDefault != 0) {
                    currentAlignment = AlignSpecs.defaultSpec
                }
                if ((defaults and 0x100) != 0) {
                    textColorValue = ColorResources.color(2131035093, impl)
                    resolvedDirty = dirty and 0x0e380000.inv()
                }
            }
            impl.endDefaults()
            // Only the alignment slot survives these shifts: bits 22-24 move to bits 4-6 and the
            // modifier bits are masked away. A defaulted alignment (0xc00000) gives 0xc00000 shr
            // 15 = 0x180, then 0x180 shr 3 = 0x30.
            val rowPolicy = rowMeasurePolicy(
                Arrangement.start,
                currentAlignment,
                impl,
                (((resolvedDirty and 0xe) or ((resolvedDirty shr 15) and 0x380)) shr 3) and 0x70
            )
            val keyHash = impl.compoundKeyHash
            val locals = impl.currentLocalMap()
            // The modifier is materialized before the node starts and is set on the node last,
            // after the key hash.
            val materialized = impl.materialize(currentModifier)
            val factory = NodeOps.factory
            // Node creation needs a Applier<*>. Any other applier is reported before startNode.
            if (impl.applier !is Applier<*>) {
                invalidApplier()
            }
            impl.startNode()
            // A node is built from NodeOps.factory only while inserting; on later passes the
            // existing node is reused.
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            Updater<ComposeUiNode>(impl).set(rowPolicy, NodeOps.setPolicy)
            Updater<ComposeUiNode>(impl).set(locals, NodeOps.setLocals)
            val setKeyHash = NodeOps.setKeyHash
            // The key hash is written only for a new node or when the remembered value differs
            // from it.
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                KeyHashes.update(keyHash, impl, keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(impl).set(materialized, NodeOps.setModifier)
            // The button is a 40 by 40 dp square, and FloatingActionButtonDefaults.elevation gets
            // 0 for both of its first two values.
            val buttonSize = 40f
            val buttonModifier = emptyModifier.size(Dp(buttonSize), Dp(buttonSize))
            val noLift = 0f
            val lift = FloatingActionButtonDefaults.elevation(noLift, noLift, impl, 54, 12)
            // The button content captures the icon, the resolved text and the resolved text color.
            val content = ContentLambdas.create(-495369145, impl, TileContent(icon, currentText, textColorValue))
            val shifted = resolvedDirty shr 3
            // (resolvedDirty shr 9) and 0xe moves the onClick slot (bits 10-12) to bits 1-3.
            // 0xe000 of shifted carries the containerColor slot (bits 16-18) to bits 13-15.
            // 0xc00030 is fixed.
            FloatingActionButton(
                onClick, buttonModifier, null, null, containerColorValue, contentColorValue, lift, content, impl,
                ((resolvedDirty shr 9) and 0xe) or 0xc00030 or (0xe000 and shifted), 12
            )
            // The optional label has its own replaceable group, opened and closed whether or not
            // text is present, so the group structure is the same on every pass.
            impl.startReplaceableGroup(-1079413472)
            // shifted and 0xe hands the text slot (bits 4-6) to the first slot of Text. The
            // padding comes from the resolved insets.
            if (currentText != null) {
                Text(
                    currentText, emptyModifier.padding(currentPadding), 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (impl.consume(LocalTypography) as Typography).labelStyle, impl, shifted and 0xe, 0, 65532
                )
            }
            // end(false) closes the replaceable group, and end(true) closes the node started by
            // startNode.
            impl.end(false)
            impl.end(true)
        }
        // A restart block is installed only when endRestartGroup returns a scope. It gets the
        // resolved arguments together with the caller's original changed and defaults.
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = TileRestart(
                this, currentModifier, currentText, icon, onClick, currentPadding, containerColorValue,
                contentColorValue, currentAlignment, textColorValue, changed, defaults
            )
        }
    }

    /**
     * Emits a single button whose colors depend on variant. The defaults bits are: 1 for an empty
     * modifier, 4 for showText true, 8 for loading false, 0x10 for enabled true, 0x20 for a
     * resource container color, 0x40 for PRIMARY, 0x80 for a null icon and 0x100 for the
     * buttonShape from LocalShapes. text and onClick have no default bit. changed1 carries one
     * extra flag in bit 0.
     */
    fun renderButton(
        modifier: Modifier,
        text: String,
        showText: Boolean,
        loading: Boolean,
        enabled: Boolean,
        containerColor: Long,
        variant: ButtonVariant,
        leadingIcon: Int?,
        shape: Shape,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        // These copies take resolved defaults, and ButtonRestart captures their final values.
        var currentModifier = modifier
        var currentShowText = showText
        var currentLoading = loading
        var currentEnabled = enabled
        var currentContainerColor = containerColor
        var currentShape = shape
        val impl = composer as ComposerState
        impl.startRestartGroup(-1883446948)
        val modifierDefault = defaults and 1
        var dirty: Int
        if (modifierDefault != 0) {
            dirty = changed or 6
        } else if ((changed and 0xe) == 0) {
            dirty = (if (impl.changed(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (impl.changed(text)) 32 else 16
        }
        val showTextDefault = 4 and defaults
        if (showTextDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or if (impl.changedBoolean(showText)) 256 else 128
        }
        val loadingDefault = defaults and 8
        if (loadingDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            dirty = dirty or if (impl.changedBoolean(loading)) 2048 else 1024
        }
        val enabledDefault = 0x10 and defaults
        if (enabledDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0xe000) == 0) {
            dirty = dirty or if (impl.changedBoolean(enabled)) 16384 else 8192
        }
        if ((changed and 0x70000) == 0) {
            dirty = dirty or if ((defaults and 0x20) == 0 && impl.changedLong(containerColor)) 131072 else 65536
        }
        val variantDefault = defaults and 0x40
        if (variantDefault != 0) {
            dirty = dirty or 0x180000
        } else if ((changed and 0x380000) == 0) {
            dirty = dirty or if (impl.changed(variant)) 1048576 else 524288
        }
        val iconDefault = 0x80 and defaults
        if (iconDefault != 0) {
            dirty = dirty or 0xc00000
        } else if ((changed and 0x1c00000) == 0) {
            dirty = dirty or if (impl.changed(leadingIcon)) 8388608 else 4194304
        }
        if ((changed and 0xe000000) == 0) {
            dirty = dirty or if ((defaults and 0x100) == 0 && impl.changed(shape)) 67108864 else 33554432
        }
        if ((0x70000000 and changed) == 0) {
            dirty = dirty or if (impl.changedInstance(onClick)) 536870912 else 268435456
        }
        val currentVariant: ButtonVariant
        val currentIcon: Int?
        if ((0x5b6db6db and dirty) == 306783378 && (changed1 and 1) == 0 && impl.isSkipping()) {
            // Skips only if every one of the ten slots reads unchanged or defaulted (pattern
            // 0x12492492), bit 0 of changed is clear and bit 0 of changed1 is clear.
            impl.skipToGroupEnd()
            currentVariant = variant
            currentIcon = leadingIcon
        } else {
            impl.startDefaults()
            // Defaults were resolved earlier and are still valid, so the arguments are kept as
            // passed. Only the slots of a defaulted containerColor or shape are cleared from
            // dirty.
            if ((changed and 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd()
                if ((0x20 and defaults) != 0) {
                    dirty = dirty and 0x70000.inv()
                }
                currentVariant = variant
                currentIcon = leadingIcon
                dirty = if ((0x100 and defaults) != 0) dirty and 0x0e000000.inv() else dirty
            } else {
                // Fresh resolution: each defaults bit replaces its argument. The containerColor
                // and shape defaults come from the composer, so their slots are cleared from
                // dirty.
                currentModifier = if (modifierDefault != 0) Modifier.instance else currentModifier
                if (showTextDefault != 0) {
                    currentShowText = true
                }
                currentLoading = if (loadingDefault != 0) false else currentLoading
                currentEnabled = if (enabledDefault != 0) true else currentEnabled
                if ((0x20 and defaults) != 0) {
                    currentContainerColor = ColorResources.color(2131034353, impl)
                    dirty = dirty and 0x70000.inv()
                }
                currentVariant = if (variantDefault != 0) ButtonVariant.PRIMARY else variant
                currentIcon = if (iconDefault != 0) null else leadingIcon
                if ((0x100 and defaults) != 0) {
                    currentShape = (impl.consume(LocalShapes) as Shapes).buttonShape
                    dirty = dirty and 0x0e000000.inv()
                }
            }
            impl.endDefaults()
            impl.startReplaceableGroup(-1559494893)
            // Only PRIMARY uses containerColor. Every other variant draws on a fixed resource
            // color, so for them the argument has no visible effect.
            val backgroundColor = if (currentVariant == ButtonVariant.PRIMARY) {
                currentContainerColor
            } else {
                ColorResources.color(2131034205, impl)
            }
            impl.end(false)
            // The content, disabled content and disabled background colors each come from one of
            // two resources, chosen by whether the variant is PRIMARY.
            val contentColorRes = when (currentVariant) {
                ButtonVariant.PRIMARY -> 2131034247
                else -> 2131034249
            }
            val contentColor = ColorResources.color(contentColorRes, impl)
            val disabledContentColorRes = when (currentVariant) {
                ButtonVariant.PRIMARY -> 2131034246
                else -> 2131034248
            }
            val disabledContentColor = ColorResources.color(disabledContentColorRes, impl)
            val disabledBackgroundColorRes = when (currentVariant) {
                ButtonVariant.PRIMARY -> 2131034201
                else -> 2131034204
            }
            // The flags move the change state of four arguments into the slots matching their
            // positions in this call. (dirty shr 27) and 0xe moves onClick to bits 1-3. Shifting
            // left by 3 moves modifier to bits 4-6. Shifting right by 6 moves enabled (bits 13-15)
            // to bits 7-9, and shifting right by 9 moves shape (bits 25-27) to bits 16-18.
            // 0x30000000 is fixed.
            A_2.a(
                onClick, currentModifier, currentEnabled, null, null, currentShape, null,
                ButtonDefaults.palette(
                    backgroundColor, contentColor, ColorResources.color(disabledBackgroundColorRes, impl),
                    disabledContentColor, impl, 0, 0
                ),
                null,
                ContentLambdas.create(2046851948, impl, ButtonContent(currentLoading, currentIcon, currentShowText, text)),
                impl,
                ((dirty shr 27) and 0xe) or 0x30000000 or ((dirty shl 3) and 0x70) or ((dirty shr 6) and 0x380) or
                    ((dirty shr 9) and 0x70000),
                344
            )
        }
        // ButtonRestart gets the resolved arguments together with the original changed, changed1
        // and defaults.
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = ButtonRestart(
                this, currentModifier, text, currentShowText, currentLoading, currentEnabled, currentContainerColor,
                currentVariant, currentIcon, currentShape, onClick, changed, changed1, defaults
            )
        }
    }

    /**
     * Emits a text-style button. The only defaults bits are 4, which makes emphasized false, and
     * 8, which makes enabled true. modifier, text and onClick are always taken from the caller.
     */
    fun renderLabel(
        modifier: Modifier,
        text: String,
        emphasized: Boolean,
        enabled: Boolean,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val givenModifier = modifier
        var currentEmphasized = emphasized
        var currentEnabled = enabled
        val impl = composer as ComposerState
        impl.startRestartGroup(14063595)
        var dirty: Int
        // modifier has no default bit here, so it is compared whenever the caller left its slot at
        // 0.
        if ((changed and 0xe) == 0) {
            dirty = (if (impl.changed(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (impl.changed(text)) 32 else 16
        }
        val emphasizedDefault = defaults and 4
        if (emphasizedDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or if (impl.changedBoolean(emphasized)) 256 else 128
        }
        val enabledDefault = defaults and 8
        if (enabledDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            dirty = dirty or if (impl.changedBoolean(enabled)) 2048 else 1024
        }
        if ((0xe000 and changed) == 0) {
            dirty = dirty or if (impl.changedInstance(onClick)) 16384 else 8192
        }
        // Skips only if bit 0 of changed is clear and all five slots read unchanged or defaulted
        // (pattern 0x2492).
        if ((0xb6db and dirty) == 9362 && impl.isSkipping()) {
            impl.skipToGroupEnd()
        } else {
            // Defaults are applied directly: this function has no branch for defaults that were
            // already resolved.
            if (emphasizedDefault != 0) {
                currentEmphasized = false
            }
            if (enabledDefault != 0) {
                currentEnabled = true
            }
            val contentColor = ColorResources.color(2131034251, impl)
            var disabledContentColor = ColorResources.color(2131034250, impl)
            val clear = Color.clear
            val resolvedContentColor =
                if ((1 and 2) != 0) (impl.consume(LocalColors) as Colors).accent() else contentColor
            if ((1 and 4) != 0) {
                val paletteLocal = LocalColors
                val onSurface = (impl.consume(paletteLocal) as Colors).onSurface()
                val localContentColor = (impl.consume(LocalContentColor) as Color).value
                if ((impl.consume(paletteLocal) as Colors).isLight()) {
                    localContentColor.luminance()
                } else {
                    localContentColor.luminance()
                }
                disabledContentColor = Color.withAlpha(0.38f, onSurface)
            }
            val colors = ButtonColors(clear, resolvedContentColor, clear, disabledContentColor)
            val content = ContentLambdas.create(217157198, impl, LabelContent(currentEmphasized, text, 0))
            // (dirty shr 12) and 0xe moves onClick (bits 13-15) to bits 1-3. Shifting left by 3
            // moves modifier to bits 4-6, and shifting right by 3 moves enabled (bits 10-12) to
            // bits 7-9.
            val flags = ((dirty shr 12) and 0xe) or 0x30000000 or ((dirty shl 3) and 0x70) or ((dirty shr 3) and 0x380)
            val buttonModifier = if ((2 and 0x178) != 0) Modifier.instance else givenModifier
            val buttonEnabled = if ((4 and 0x178) != 0) true else currentEnabled
            // The flags are passed with bit 0 and bit 31 cleared by the 0x7ffffffe mask.
            A_2.a(
                onClick, buttonModifier, buttonEnabled, null, null,
                (impl.consume(LocalShapes) as Shapes).buttonShape, null, colors, ButtonDefaults.textPadding,
                content, impl, flags and 0x7ffffffe, 0
            )
        }
        // LabelRestart gets the modifier as passed and the resolved emphasized and enabled values.
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = LabelRestart(this, modifier, text, currentEmphasized, currentEnabled, onClick, changed, defaults)
        }
    }

    override fun clear() {}

    /**
     * Kinds 8 through 25 each pick one call; any other kind, including those below 8, falls
     * through to zzow.zzal(). For kinds 11, 13 and 24 and the fallback, the result is converted
     * with toInt before it is returned.
     */
    override fun supply(): Any? {
        return when (kind) {
            8 -> zzrl.zzf()
            9 -> zzrr.zzb()
            10 -> zzqn.zzc()
            11 -> zzow.zzah().toInt()
            12 -> zzor.zza()
            13 -> zzow.zzk().toInt()
            14 -> zzow.zzab()
            15 -> zzow.zzv()
            16 -> zzqa.zza()
            17 -> zzrf.zzf()
            18 -> zzow.zzd()
            19 -> zzow.zzx()
            20 -> zzow.zzaq()
            21 -> zzow.zzar()
            22 -> zzow.zzap()
            23 -> zzrx.zzb()
            24 -> zzow.zzad().toInt()
            25 -> zzrw.zzb()
            else -> zzow.zzal().toInt()
        }
    }

    companion object {
        /**
         * Draws a 24 dp CircularProgressIndicator and registers IndexedRestart with changed and 8
         * as its restart block.
         */
        @JvmStatic
        fun RenderSpacer(changed: Int, composer: Composer) {
            val impl = composer as ComposerState
            impl.startRestartGroup(-1584218639)
            // With no arguments to compare, only a set bit 0 of changed or a composer that isn't
            // skipping stops the skip.
            if ((changed and 1) == 0 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                CircularProgressIndicator(
                    Modifier.instance.size(Dp(24f)), 0L, 2f, 0L, 0, impl, 390, 26
                )
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = IndexedRestart(changed, 8)
            }
        }

        /**
         * Binary search over newline-separated [rules] for the rule matching [labels] from [labelIndex] on.
         * Returns the matching rule, or null if none matches.
         */
        @JvmStatic
        fun findRule(rules: ByteArray, labels: Array<ByteArray>, labelIndex: Int): String? {
            // rules must be sorted by unsigned byte value, and every line, the last one included,
            // must end with a newline. The labels from labelIndex on are compared as if joined by
            // '.', so {"a","com"} reads as "a.com". For example, with rules "com\nnet\n" and
            // labels {"com"}, mid 4 backs up to the newline at 3. The line "net" sorts after the
            // labels, so high becomes 3. Then mid 1 backs up to -1, the line "com" matches with no
            // bytes left on either side, and "com" is returned.
            var high = rules.size
            var low = 0
            // low and high bound a byte range of the table, and each pass examines the line that
            // contains the midpoint byte.
            while (low < high) {
                var mid = (low + high) / 2
                // Walks back to the previous newline, or to -1 at the start of the table, so start
                // lands on the first byte of the line holding mid. If mid is itself a newline,
                // start is the first byte of the following line.
                while (mid > -1 && rules[mid] != '\n'.code.toByte()) {
                    mid--
                }
                val start = mid + 1
                var end = 1
                var lineEnd: Int
                // The scan starts at start + 1, so a line is taken to hold at least one byte
                // before its newline.
                while (true) {
                    lineEnd = start + end
                    if (rules[lineEnd] == '\n'.code.toByte()) {
                        break
                    }
                    end++
                }
                val publicSuffixLength = lineEnd - start
                var index = labelIndex
                var wildcard = false
                var segmentOffset = 0
                var ruleOffset = 0
                var compareResult = 0
                while (true) {
                    val labelByte: Int
                    // Right after a label ends, the next comparison uses byte 46, the '.' that
                    // joins labels, before the first byte of the next label.
                    if (wildcard) {
                        labelByte = 46
                        wildcard = false
                    } else {
                        // Both sides are read as unsigned bytes, so bytes of 0x80 and above sort
                        // after ASCII.
                        labelByte = labels[index][segmentOffset].toInt() and 0xff
                    }
                    val byte = rules[start + ruleOffset]
                    compareResult = labelByte - (byte.toInt() and 0xff)
                    if (compareResult != 0) {
                        break
                    }
                    // Comparison also stops once the whole rule line has matched.
                    ruleOffset++
                    segmentOffset++
                    if (ruleOffset == publicSuffixLength) {
                        break
                    }
                    // Reading stays within the current label while it has bytes left.
                    if (labels[index].size != segmentOffset) {
                        continue
                    }
                    // When every label is consumed, the loop stops with compareResult 0 and no
                    // label bytes left.
                    if (index == labels.size - 1) {
                        break
                    }
                    // segmentOffset is set to -1 so that after the '.' comparison and the
                    // increment, reading resumes at byte 0 of the new label.
                    index++
                    wildcard = true
                    segmentOffset = -1
                }
                // A positive difference means the labels sort after this line, so the search
                // continues in the bytes after its newline.
                if (compareResult >= 0) {
                    if (compareResult > 0) {
                        low = lineEnd + 1
                        continue
                    }
                    // All compared bytes matched, and at most one side still has bytes. The side
                    // with bytes left sorts later. The label count covers the rest of the current
                    // label plus every later label.
                    val ruleBytesLeft = publicSuffixLength - ruleOffset
                    var labelBytesLeft = labels[index].size - segmentOffset
                    var i = index + 1
                    while (i < labels.size) {
                        labelBytesLeft += labels[i].size
                        i++
                    }
                    if (labelBytesLeft >= ruleBytesLeft) {
                        // Equal remainders, which here means both are 0, mean the line equals the
                        // joined labels, and the line is returned decoded as UTF-8.
                        if (labelBytesLeft <= ruleBytesLeft) {
                            val charset: Charset = StandardCharsets.UTF_8
                            return String(rules, start, publicSuffixLength, charset)
                        }
                        // The labels run on past the rule, so they sort after this line.
                        low = lineEnd + 1
                        continue
                    }
                }
                // The labels sort before the line, either through a smaller byte or by running out
                // first. The upper bound drops to the newline before the line, or to -1 for the
                // first line.
                high = mid
            }
            // Reached once the range is empty without an exact match.
            return null
        }
    }
}
