/*
 * Supplies small lambdas built around a single MutableState. visibilityToggleButton remembers a
 * state-update action for an IconButton and composes visibilityIcon as its content. visibilityIcon
 * reads the state on every composition to choose between two vector icons, each built on first
 * need and kept in its own holder. The other two lambdas are plain setters that write a received
 * or combined value into the state without any composer.
 */
package app.ui2

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.DefaultFillType
import app.appbar.AppBarData
import app.appbar.AppBarSource
import app.bars.AppBarConstants
import app.callback.ComposerImpl
import androidx.compose.runtime.MutableState
import app.compose.content2.ValueCombiner
import androidx.compose.ui.graphics.Color
import app.graphics.PackedValue
import androidx.compose.ui.graphics.SolidColor
import app.icons.VisibilityIcon
import app.navigation.StateUpdateAction
import app.paths.IconPathBuilder
import app.resources.VisibilityOffIcon
import app.ui.ComposableLambdaHelper
import app.unit.UnitValue
import androidx.compose.ui.graphics.vector.ImageVector
import app.error.CommonUtils

/**
 * Small lambdas that read or update a single state: the visibility icon, its toggle button
 * and plain state setters.
 */
object ToggleLambdas {
    /** Shows the visibility icon while the state is true and the visibility-off icon otherwise. */
    fun visibilityIcon(state: MutableState<Boolean>): Function2<Composer, Int, Unit> {
        // Skipped as a whole when no input changed and the composer is skipping. Otherwise
        // state.value is read, so flipping the state recomposes this lambda and swaps the icon.
        return { composer, changed ->
            if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                var icon: ImageVector?
                if (state.value) {
                    // A true state shows the open-eye icon held in VisibilityIcon, which is built
                    // only while that holder is null.
                    icon = VisibilityIcon.cached
                    if (icon == null) {
                        // The default size of 24 by 24 matches the 24 by 24 viewport.
                        val builder = ImageVector.Builder("Filled.Visibility", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val defaultFillType = DefaultFillType
                        val fill = SolidColor(Color.black)
                        val path = IconPathBuilder(15)
                        // Draws the eye outline. From (12,4.5) a curve reaches the left tip
                        // (1,12), a relative curve ends at (12,19.5), a reflected curve ends at
                        // (23,12), and the last curve returns to the start.
                        path.moveTo(12.0f, 4.5f)
                        path.curveTo(7.0f, 4.5f, 2.73f, 7.61f, 1.0f, 12.0f)
                        path.curveToRelative(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f)
                        path.reflectiveCurveToRelative(9.27f, -3.11f, 11.0f, -7.5f)
                        path.curveToRelative(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f)
                        path.close()
                        // Draws a ring of radius 5 around (12,12). It starts at (12,17), and four
                        // curves each move 5 across and 5 up or down. It is wound opposite to the
                        // outline, so it is cut out as a hole.
                        path.moveTo(12.0f, 17.0f)
                        path.curveToRelative(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f)
                        path.reflectiveCurveToRelative(2.24f, -5.0f, 5.0f, -5.0f)
                        path.reflectiveCurveToRelative(5.0f, 2.24f, 5.0f, 5.0f)
                        path.reflectiveCurveToRelative(-2.24f, 5.0f, -5.0f, 5.0f)
                        path.close()
                        // Draws a pupil of radius 3 around (12,12). It is wound like the outline,
                        // so it is filled again inside the hole.
                        path.moveTo(12.0f, 9.0f)
                        path.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
                        path.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f)
                        path.reflectiveCurveToRelative(3.0f, -1.34f, 3.0f, -3.0f)
                        path.reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f)
                        path.close()
                        ImageVector.Builder.addPath(builder, path.nodes as ArrayList<*>, fill)
                        icon = builder.build()
                        VisibilityIcon.cached = icon
                    }
                } else {
                    // A false state shows the crossed-out eye held in VisibilityOffIcon, built in
                    // the same way while that holder is null.
                    icon = VisibilityOffIcon.cached
                    if (icon == null) {
                        val builder = ImageVector.Builder("Filled.VisibilityOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val defaultFillType = DefaultFillType
                        val fill = SolidColor(Color.black)
                        val path = IconPathBuilder(15)
                        path.moveTo(12.0f, 7.0f)
                        path.curveToRelative(2.76f, 0.0f, 5.0f, 2.24f, 5.0f, 5.0f)
                        path.curveToRelative(0.0f, 0.65f, -0.13f, 1.26f, -0.36f, 1.83f)
                        path.lineToRelative(2.92f, 2.92f)
                        path.curveToRelative(1.51f, -1.26f, 2.7f, -2.89f, 3.43f, -4.75f)
                        path.curveToRelative(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f)
                        path.curveToRelative(-1.4f, 0.0f, -2.74f, 0.25f, -3.98f, 0.7f)
                        path.lineToRelative(2.16f, 2.16f)
                        path.curveTo(10.74f, 7.13f, 11.35f, 7.0f, 12.0f, 7.0f)
                        path.close()
                        // Draws a subpath that runs from (2,4.27) along the lower-left half of the
                        // eye, then out to (19.73,22). It returns through (21,20.73) and (3.27,3),
                        // which forms the diagonal slash across the icon.
                        path.moveTo(2.0f, 4.27f)
                        path.lineToRelative(2.28f, 2.28f)
                        path.lineToRelative(0.46f, 0.46f)
                        path.curveTo(3.08f, 8.3f, 1.78f, 10.02f, 1.0f, 12.0f)
                        path.curveToRelative(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f)
                        path.curveToRelative(1.55f, 0.0f, 3.03f, -0.3f, 4.38f, -0.84f)
                        path.lineToRelative(0.42f, 0.42f)
                        path.lineTo(19.73f, 22.0f)
                        path.lineTo(21.0f, 20.73f)
                        path.lineTo(3.27f, 3.0f)
                        path.lineTo(2.0f, 4.27f)
                        path.close()
                        path.moveTo(7.53f, 9.8f)
                        path.lineToRelative(1.55f, 1.55f)
                        path.curveToRelative(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f)
                        path.curveToRelative(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f)
                        path.curveToRelative(0.22f, 0.0f, 0.44f, -0.03f, 0.65f, -0.08f)
                        path.lineToRelative(1.55f, 1.55f)
                        path.curveToRelative(-0.67f, 0.33f, -1.41f, 0.53f, -2.2f, 0.53f)
                        path.curveToRelative(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f)
                        path.curveToRelative(0.0f, -0.79f, 0.2f, -1.53f, 0.53f, -2.2f)
                        path.close()
                        path.moveTo(11.84f, 9.02f)
                        path.lineToRelative(3.15f, 3.15f)
                        path.lineToRelative(0.02f, -0.16f)
                        path.curveToRelative(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f)
                        path.lineToRelative(-0.17f, 0.01f)
                        path.close()
                        ImageVector.Builder.addPath(builder, path.nodes as ArrayList<*>, fill)
                        icon = builder.build()
                        VisibilityOffIcon.cached = icon
                    }
                }
                // The content description is a string resource looked up through CommonUtils, and
                // no modifier is passed.
                Icon(icon, CommonUtils.resourceIdToName(2131888745, composer), null, 0L, composer, 0, 12)
            }
        }
    }

    /** Icon button that toggles the state and shows the matching visibility icon. */
    fun visibilityToggleButton(state: MutableState<Boolean>): Function2<Composer, Int, Unit> {
        // Skipped as a whole when no input changed and the composer is skipping.
        return { composer, changed ->
            if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                val composerImpl = composer as ComposerImpl
                // The click action is remembered without keys, so it is created on first
                // composition and the stored instance is reused afterwards.
                composerImpl.startReplaceGroup(2002583016)
                var toggle = composerImpl.rememberedValue()
                if (toggle == Composer.Empty) {
                    toggle = StateUpdateAction(1, state)
                    composerImpl.updateRememberedValue(toggle)
                }
                val onClick = toggle as Function0<*>
                // Closes the replace group before the button is composed, keeping the remembered
                // action in its own group.
                composerImpl.end(false)
                // IconButton runs the remembered action on click and shows visibilityIcon for the
                // same state. The button and its icon therefore act on one state object.
                IconButton(
                    onClick,
                    null,
                    false,
                    null,
                    ComposableLambdaHelper.composableLambda(-650084874, composerImpl, visibilityIcon(state)),
                    composerImpl,
                    24582,
                    14,
                )
            }
        }
    }

    /** Stores the app bar data it receives. */
    fun appBarDataSetter(state: MutableState<AppBarData>): Function2<AppBarSource, AppBarData, Unit> {
        // The source argument is ignored; only the received AppBarData is written, replacing the
        // previous value.
        return { _, appBarData ->
            val barDefaults = AppBarConstants.DEFAULT
            state.value = appBarData
        }
    }

    /** Combines both values and stores the result. */
    fun packedValueSetter(state: MutableState<PackedValue>): Function2<UnitValue, UnitValue, Unit> {
        // ValueCombiner.combine merges the two values, and the result is wrapped in a new
        // PackedValue before it is stored, so every call writes a new object to the state.
        return { first, second ->
            val combined = ValueCombiner.combine(first, second)
            state.value = PackedValue(combined)
        }
    }
}
