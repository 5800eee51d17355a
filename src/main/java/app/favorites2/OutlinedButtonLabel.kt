/*
 * Stateless label content for a RowScope slot. It draws one Text whose text comes from i.K with
 * R.string.dialog_start_btn_camera_allow, whose colour comes from PrimaryColorLight and whose
 * style comes from the theme typography.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.favorites2
import com.quavatra.android.fluidhub.R

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import kotlin.jvm.internal.Lambda
import app.error.g_2
import com.google.firebase.components.i
import androidx.compose.material.Typography

class OutlinedButtonLabel(arity: Int) : Lambda<Unit>(arity), Function3<RowScope, Composer, Int, Unit> {

  companion object {
    /**
     * A single shared instance with arity 3, matching the RowScope, Composer and Int parameters.
     * It captures nothing, so reusing it carries no per-call state.
     */
    val instance = OutlinedButtonLabel(3)
  }

  @OptIn(InternalComposeApi::class)
  override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
    // Draws when the masked flag bits differ from the unchanged pattern or the composer is not
    // skipping. Otherwise the whole group is skipped.
    if ((changed and 0b1010001) != 0b0010000 || !composer.skipping) {
      val style = (composer.consume(LocalTypography) as Typography).j
      val color = g_2.D(R.color.PrimaryColorLight, composer)
      Text(
        i.K(R.string.dialog_start_btn_camera_allow, composer), null, color, 0L, null, null, null, 0L, null,
        null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530
      )
    } else {
      composer.skipToGroupEnd()
    }
  }
}
