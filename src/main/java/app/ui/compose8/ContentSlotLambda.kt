/*
 * Draws one of three fixed content slots, chosen by variant. Variant 0 shows a bold primary-style
 * text, 1 an icon in the current content color, and any other value a light secondary-style text
 * in the content color. The companion holds one shared instance per variant, each of arity two.
 */
@file:OptIn(InternalComposeApi::class)

package app.ui.compose8

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.compose.content2.Icon
import app.compose.content2.LocalContentColor
import app.compose.content2.LocalTypography
import app.compose.content2.Text2
import app.compose.util.TransitUiKt
import kotlin.jvm.internal.Lambda

// Three content slots in one class; [variant] picks the title text, the icon or the body text
class ContentSlotLambda(arity: Int, @JvmField val variant: Int) : Lambda<Unit>(arity), Function2<Composer, Int, Unit> {

    /**
     * Each branch skips when the flags masked with 0xb equal 2 and the composer is skipping,
     * keeping earlier output. Otherwise it reads composition locals and emits its element.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Typography is read during composition, so a new LocalTypography value
                    // restyles this text.
                    val text = com.google.firebase.components.i.K(2131887191, composer)
                    val typography = LocalTypography
                    Text2(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TransitUiKt.asBoldStyle(composer.consume(typography).primaryStyle),
                        composer, 0, 0, 65534
                    )
                }
            }

            1 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Tinted with the contentColor read from LocalContentColor.
                    val icon = com.google.firebase.components.i.y()
                    val colors = LocalContentColor
                    Icon(icon, null, null, composer.consume(colors).contentColor(), composer, 48, 4)
                }
            }

            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Unlike the title, this text also takes its color from LocalContentColor.
                    val text = com.google.firebase.components.i.K(2131888757, composer)
                    val colors = LocalContentColor
                    Text2(
                        text, null, composer.consume(colors).contentColor(), 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null,
                        TransitUiKt.asLightStyle(composer.consume(LocalTypography).secondaryStyle),
                        composer, 0, 0, 65530
                    )
                }
            }
        }
    }

    /**
     * Each instance holds only its variant, so one object per variant is reused wherever the slot
     * is needed.
     */
    companion object {
        @JvmField
        val TITLE_TEXT = ContentSlotLambda(2, 0)

        @JvmField
        val ICON = ContentSlotLambda(2, 1)

        @JvmField
        val BODY_TEXT = ContentSlotLambda(2, 2)
    }
}
