/*
 * Provides two composable preview bodies, chosen by kind. Kind 0 shows a fixed drawable at 85% of
 * the available width. Any other kind builds five sample damage entries for one vehicle part and
 * renders them through DamageDetail.DamageReports. Each instance is a Function2 of composer and
 * change flags, so it can be passed wherever a composable lambda is expected. The companion keeps
 * one shared instance per kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.damage.ui

import androidx.compose.runtime.Composer
import app.damage.report.DamageDetail
import kotlin.collections.listOf
import app.ui2.ComposeComponents
import com.quavatra.biz.api.msc.model.GreenwheelsTorreTix
import com.quavatra.biz.api.msc.model.GreenwheelsDamageType
import com.quavatra.biz.api.msc.model.GreenwheelsDamagedPart
import app.callback.ComposerImpl
import state.DamageReportsState
import uilayout.IconAsset
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/**
 * kind is fixed at construction. 0 selects the image body, and every other value selects the
 * damage list body, so the companion's value of 1 is just one of many values that would act the
 * same.
 */
class DamagePreviewLambda(
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        when (kind) {
            0 -> {
                // When the masked change bits equal 2, no input changed. If the composer also
                // allows skipping, skipToGroupEnd keeps the previous output and nothing is emitted
                // again. Both branches use this same guard.
                if ((changed and 0xb) == 2 && (composer as ComposerImpl).getSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The fraction scales the incoming maximum width, so a 400 px slot gives a 340
                    // px wide image.
                    val modifier = Modifier.fillMaxWidth(0.85f)

                    ComposeComponents.RemoteImage(
                        modifier,
                        null,
                        null,
                        2131166321,
                        null,
                        null,
                        IconAsset.fit,
                        null,
                        null,
                        0.0f,
                        null,
                        null,
                        composer,
                        1572870,
                        0,
                        4022,
                    )
                }
            }

            else -> {
                if ((changed and 0xb) == 2 && (composer as ComposerImpl).getSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // All five sample entries share one file reference. The second and fifth list
                    // all four damage types, and the other three carry one type each. The preview
                    // therefore shows both single-label and multi-label rows.
                    val mockDamageReports =
                        listOf(
                            elements =
                                arrayOf(
                                    GreenwheelsTorreTix(
                                        fileReference = "mockGreenwheelsDamageFileReference",
                                        damageTypes = com.google.firebase.messaging.e_2.V(GreenwheelsDamageType.WINDOW),
                                    ),
                                    GreenwheelsTorreTix(
                                        fileReference = "mockGreenwheelsDamageFileReference",
                                        damageTypes =
                                            listOf(
                                                elements =
                                                    arrayOf(
                                                        GreenwheelsDamageType.DENT,
                                                        GreenwheelsDamageType.SCRATCH,
                                                        GreenwheelsDamageType.WINDOW,
                                                        GreenwheelsDamageType.OTHER,
                                                    ),
                                            ),
                                    ),
                                    GreenwheelsTorreTix(
                                        fileReference = "mockGreenwheelsDamageFileReference",
                                        damageTypes = com.google.firebase.messaging.e_2.V(GreenwheelsDamageType.SCRATCH),
                                    ),
                                    GreenwheelsTorreTix(
                                        fileReference = "mockGreenwheelsDamageFileReference",
                                        damageTypes = com.google.firebase.messaging.e_2.V(GreenwheelsDamageType.OTHER),
                                    ),
                                    GreenwheelsTorreTix(
                                        fileReference = "mockGreenwheelsDamageFileReference",
                                        damageTypes =
                                            listOf(
                                                elements =
                                                    arrayOf(
                                                        GreenwheelsDamageType.DENT,
                                                        GreenwheelsDamageType.SCRATCH,
                                                        GreenwheelsDamageType.WINDOW,
                                                        GreenwheelsDamageType.OTHER,
                                                    ),
                                            ),
                                    ),
                                ),
                        )

                    // The sample list goes through a damaged part with id windshield and is read
                    // back from it. The !! throws a NullPointerException if that property comes
                    // back null.
                    val damageReports =
                        GreenwheelsDamagedPart(
                            vehiclePartId = "windshield",
                            damageReports = mockDamageReports,
                        ).damageReports!!

                    // The state holds the sample list, with null for its second value. The shared
                    // no-op UnitLambda is passed as the callback, so interactions in the preview
                    // do nothing.
                    DamageDetail.DamageReports(
                        DamageReportsState(damageReports, null),
                        UnitLambda.INSTANCE,
                        composer,
                        56,
                    )
                }
            }
        }
    }

    /**
     * These are shared singletons, so every use of a preview gets the same instance instead of
     * allocating a new one.
     */
    companion object {

        val imagePreview: DamagePreviewLambda = DamagePreviewLambda(kind = 0)
        val damageReportsPreview: DamagePreviewLambda = DamagePreviewLambda(kind = 1)
    }
}
