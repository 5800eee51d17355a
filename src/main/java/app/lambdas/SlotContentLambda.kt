/*
 * Supplies three fixed composable slots chosen by kind. Kind 0 draws a size-24 icon labelled with
 * the common back string. Kind 1 draws the vehicle-details title text in a style derived from
 * LocalTypography. Any other kind draws a size-12 icon with a VerticalAlignElement. Each branch
 * first tests the changed bits and G(), and calls V() instead of emitting anything when both hold.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.lambdas
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.quavatra.android.fluidhub.R

import B0.t_2
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.material.Icon
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import com.google.android.gms.common.api.internal.A_2
import com.google.firebase.components.i
import androidx.compose.material.Colors
import androidx.compose.material.Typography

/**
 * kind is fixed at construction; every value other than 0 and 1, negatives included, falls to the
 * last branch.
 */
class SlotContentLambda(val kind: Int) : Function2<Composer?, Int, Unit> {

    /**
     * Shared instances exist for kinds 0 and 1 only; the last branch has no stored instance and
     * needs a new SlotContentLambda built with another kind.
     */
    companion object {
        @JvmField
        val titleSlot = SlotContentLambda(0)

        @JvmField
        val subtitleSlot = SlotContentLambda(1)
    }

    override fun invoke(composer: Composer?, changed: Int) {
        when (kind) {
            0 -> {
                // Nothing changed and the composer may skip this group.
                if ((changed and 0xb) == 2 && (composer as t_2).G()) {
                    composer.V()
                } else {
                    // Size 24 here against 12 in the last branch. The tint is Colors.f() of the
                    // Colors read through LocalColors, so it comes from the theme rather than a
                    // fixed Color.
                    val modifier = Modifier.a.size(24f)
                    Icon(
                        A_2.z(),
                        i.K(R.string.common_back, composer),
                        modifier,
                        ((composer as t_2).l(LocalColors) as Colors).f(),
                        composer,
                        384,
                        0
                    )
                }
            }

            1 -> {
                if ((changed and 0xb) == 2 && (composer as t_2).G()) {
                    composer.V()
                } else {
                    // The title's style is Ll.l_2.R applied to the typography's i style. Every
                    // other styling parameter of Text is passed as null, zero or false.
                    Text(
                        i.K(R.string.gw_vehicle_details_title, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        Ll.l_2.R(
                            ((composer as t_2).l(LocalTypography) as Typography).i
                        ),
                        composer,
                        0,
                        0,
                        65534
                    )
                }
            }

            else -> {
                // Reached for kind 2 and for every kind outside 0 and 1, negatives included.
                if ((changed and 0xb) == 2 && (composer as t_2).G()) {
                    composer.V()
                } else {
                    // Unlike kind 0, no string is passed and the color is the fixed Color.f.
                    Icon(
                        d2.b_2.y(),
                        null,
                        Modifier.a.size(12f).L(
                            VerticalAlignElement(
                                Alignment.c0,
                            ),
                        ),
                        Color.f,
                        composer,
                        3120,
                        0
                    )
                }
            }

        }

    }
}
