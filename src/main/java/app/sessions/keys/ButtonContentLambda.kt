/*
 * Provides two composable bodies chosen by variant. Variant 0 emits a spacer 6 high, and any other
 * value emits Text in a bold style derived from the current Typography. Both variants share one
 * guard: when changed masked with 0x51 equals 16 and the composer's G() is true, they call V()
 * instead of emitting anything.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.sessions.keys

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.util.asBoldStyle
import com.google.firebase.components.i

class ButtonContentLambda(val variant:Int) : (Any, Composer, Int) -> Unit {
  companion object {
    /**
     * These shared instances give each call site one reusable lambda per variant.
     */
    @JvmField val ITEM_SPACER = ButtonContentLambda(0)
    @JvmField val OUTLINED_BUTTON_LABEL = ButtonContentLambda(1)
  }

  override fun invoke(scope:Any, composer:Composer, changed:Int) {
    when(variant) {
      0 -> {
        if((changed and 0x51)==16&&(composer as B0.t_2).G()) composer.V()
        else Spacer(Modifier.a.height(6.0f),composer)
      }
      else -> {
        if((changed and 0x51)==16&&(composer as B0.t_2).G()) composer.V()
        else {
          val res=i.K(2131888203,composer)
          val typographyLocal=LocalTypography
          val style=((composer as B0.t_2).l(typographyLocal) as Typography).j
          Text(res,null,0L,0L,null,null,null,0L,null,null,0L,0,false,0,0,null,asBoldStyle(style),composer,0,0,65534)
        }
      }
    }
  }
}
