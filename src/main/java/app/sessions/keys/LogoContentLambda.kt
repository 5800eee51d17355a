/*
 * Provides two composable bodies chosen by variant. Variant 0 draws an icon tinted with a color
 * from the current Colors. Any other value builds a full-width column by hand, holding a tinted
 * image card with a title below it. The column goes through the composer's node steps in a fixed
 * order: start the node, then set the measure policy, locals, key hash and modifier, then emit the
 * children, and finally call s(true). Both variants skip emitting when changed masked with 0xb
 * equals 2 and G() is true.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.sessions.keys

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Colors
import androidx.compose.material.Icon
import androidx.compose.material.LocalColors
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPorterDuffMode
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import app.ui2.ComposeComponents
import app.util.compose.AppHelpers
import com.google.firebase.components.i

class LogoContentLambda(val variant:Int) : (Composer, Int) -> Unit {
  companion object {
    @JvmField val ICON = LogoContentLambda(0)
    @JvmField val HEADER = LogoContentLambda(1)
  }

  override fun invoke(composer:Composer, changed:Int) {
    when(variant) {
      0 -> {
        if((changed and 0xb)==2&&(composer as B0.t_2).G()) composer.V()
        else {
          val icon=i.y()
          val colorSchemeLocal=LocalColors
          Icon(icon,null,null,((composer as B0.t_2).l(colorSchemeLocal) as Colors).i(),composer,48,4)
        }
      }
      else -> {
        if((changed and 0xb)==2&&(composer as B0.t_2).G()) composer.V()
        else {
          val modifier=Modifier.a
          // Width is filled first and the padding of 8 on every side is applied inside it.
          val rowModifier=modifier.fillMaxWidth(
              1.0f).padding(8.0f)
          val verticalAlignment=Alignment.f0
          val measurePolicy=columnMeasurePolicy(Arrangement.c,verticalAlignment,composer,48)
          val composerImpl=composer as B0.t_2
          // The hash and the locals are read before the node starts, so the hash can be compared
          // with Q() afterwards.
          val compositeKeyHash=composerImpl.P
          val localMap=composerImpl.n()
          val materializedModifier=composer.materialize(rowModifier)
          val nodeFactory=n1.j_2.b
          // The row node can only be emitted into a UI applier
          if(composerImpl.a !is Applier<*>) invalidApplier()
          composerImpl.g0()
          if(composerImpl.O) composerImpl.m(nodeFactory)
          else composerImpl.p0()
          Updater<ComposeUiNode>(composer).set(measurePolicy,n1.j_2.g)
          Updater<ComposeUiNode>(composer).set(localMap,n1.j_2.f)
          val setCompositeKeyHash=n1.j_2.j
          // The key hash is written only when O is true or Q() differs from the hash read above.
          if(composerImpl.O||composerImpl.Q()!=compositeKeyHash) {
            O2.N_2.v(compositeKeyHash,composerImpl,compositeKeyHash,setCompositeKeyHash)
          }
          Updater<ComposeUiNode>(composer).set(materializedModifier,n1.j_2.d)
          val drawable:Int=2131165786
          val color=AppHelpers.getColor(2131034342,composer)
          // Below API 29 the filter is a PorterDuffColorFilter with the same color and mode 5
          // converted by toPorterDuffMode; from API 29 the other call supplies it.
          ComposeComponents.ImageCard(null,null,null,drawable,null,null,null,null,
              BlendModeColorFilter(color,5,
                  if(Build.VERSION.SDK_INT>=29) V0.n_2.a.a(color,5)
                  else PorterDuffColorFilter(color.toArgb(),5.toPorterDuffMode())),0.0f,null,null,composer,0,0,
              3831)
          // Only the top padding of 4 is given, so the title sits just below the image card.
          val titleModifier=modifier.fillMaxWidth(
              1.0f).padding(0.0f,4.0f,0.0f,0.0f,13)
          val res=i.K(2131888204,composer)
          val typographyLocal=LocalTypography
          val style=((composer as B0.t_2).l(typographyLocal) as Typography).j
          val fontSize=ng.c_2.M(20)
          Text(res,titleModifier,0L,0L,null,null,null,0L,null,TextAlign(3),fontSize,0,false,0,0,null,style,
              composer,48,6,63996)
          // This runs only after both children, so the image card and the title are emitted
          // between the node's start and this call.
          composerImpl.s(true)
        }
      }
    }
  }
}
