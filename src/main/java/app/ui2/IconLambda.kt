/*
 * Replays one of three composables that take a modifier and an optional string, chosen by kind
 * each time the lambda is invoked with a composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import androidx.compose.runtime.Composer
import app.error.renderFormattedText
import app.features.FeatureList
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.updateChangedFlags

class IconLambda(
    private val changed: Int,
    private val kind: Int,
    private val modifier: O0.p_2,
    private val contentDescription: String?,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, p1: Int) {
        // Kinds 1 and 0 are matched explicitly, and every other value, such as 2 or -1, renders
        // formatted text. Each branch forces bit 0 of changed.
        when (kind) {
            1 -> FeatureList.FeatureTitle(modifier,contentDescription,composer,updateChangedFlags(changed or 1))
            0 -> UppercaseLabel(modifier,contentDescription,composer,updateChangedFlags(changed or 1))

            else ->
              renderFormattedText(
                modifier,
                contentDescription,
                composer,
                updateChangedFlags(changed or 1)
              )
        }
    }
}
