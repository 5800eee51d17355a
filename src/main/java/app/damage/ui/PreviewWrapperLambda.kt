/*
 * Adapts two section composables to the composable lambda shape. Each instance stores the
 * section's title, subtitle, items and change flags. Kind 0 calls
 * DamageDetail.DamageDetailSection, and kind 1 calls TransitUiKt.DetailsSection. The kind is
 * chosen only by which public constructor is used, so callers never pass it directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.damage.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.compose.util.TransitUiKt
import app.damage.report.DamageDetail

class PreviewWrapperLambda private constructor(
    private val kind: Int,
    private val title: String,
    private val subtitle: String,
    private val items: List<Any?>,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Title-first argument order selects kind 1, the generic details section.
     */
    constructor(
        title: String,
        subtitle: String,
        items: List<Any?>,
        changedFlags: Int,
    ) : this(
        kind = 1,
        title = title,
        subtitle = subtitle,
        items = items,
        changedFlags = changedFlags,
    )

    /**
     * Items-first argument order selects kind 0, the damage detail section. Swapping the argument
     * order at a call site silently switches the section that is rendered.
     */
    constructor(
        items: List<Any?>,
        title: String,
        subtitle: String,
        changedFlags: Int,
    ) : this(
        kind = 0,
        title = title,
        subtitle = subtitle,
        items = items,
        changedFlags = changedFlags,
    )

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        when (kind) {
            0 -> {
                // The incoming changed value is ignored. The stored flags get their lowest bit set
                // and then pass through updateChangedFlags before being forwarded. The else branch
                // does the same.
                val finalUiFlags = updateChangedFlags(changedFlags or 1)

                DamageDetail.DamageDetailSection(
                    finalUiFlags,
                    composer,
                    title,
                    subtitle,
                    items,
                )
            }

            else -> {
                val finalUiFlags = updateChangedFlags(changedFlags or 1)

                TransitUiKt.DetailsSection(
                    finalUiFlags,
                    composer,
                    title,
                    subtitle,
                    items,
                )
            }
        }

        return
    }
}
