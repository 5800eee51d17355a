/*
 * Serves two unrelated five-argument roles chosen by kind. Kind 0 is a composable body that emits
 * one box node with a border built from the given colour and width and the captured context used
 * as a Shape, and puts the given content inside it. Other kinds take a URL and a MIME type, open
 * PDFs in an external viewer and finish the captured activity, which must then be a
 * WebViewActivity2.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.web.WebViewActivity2
import functions.QuintArgFunction
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode

class PdfOpenerLambda(
    private val context: Any,
    private val kind: Int,
) : Lambda<Any?>(5), QuintArgFunction {
  override fun invoke(
    p1: Any,
    p2: Any,
    p3: Any,
    p4: Any,
    p5: Any
  ): Any? = when {
    this.kind == 0 -> {
      val color = p1 as Color
      val width = p2 as androidx.compose.ui.unit.Dp
      val content = p3 as Function2<Composer?, Int, Unit>
      val composer = p4 as Composer
      val changed = (p5 as Number).toInt()
      val composerImpl = composer as B0.t_2
      var dirty: Int
      // Each parameter owns a three-bit slot, and a zero slot means the composer must be asked.
      // With changed 0 and nothing changed, the slots become 2, 16 and 128, which gives 146.
      if (changed and 0xe == 0) {
        dirty = (if (composerImpl.changed(color.value.toLong())) 4 else 2) or changed
      } else {
        dirty = changed
      }
      if (changed and 0x70 == 0) {
        dirty = dirty or (if (composerImpl.changed(width.value)) 32 else 16)
      }
      if (changed and 0x380 == 0) {
        dirty = dirty or (if (composerImpl.changed(content)) 256 else 128)
      }
      // Skipping needs exactly 1170 under the mask, which is 2 | 16 | 128 | 1024. Bit 1024 can
      // only come from the caller's changed, so with changed 0 the body is always emitted.
      if (dirty and 0x16db == 1170 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
      } else {
        // Emits a box layout node with a border of the given width, colour and shape around the content
        val modifier = Modifier.border(width, color, this.context as Shape)
        val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val keyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val materialized = composer.materialize(modifier)
        val factory = ComposeUiNode.Constructor
        if (composerImpl.applier !is Applier<*>) {
          invalidApplier()
          throw NullPointerException()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
          composerImpl.createNode(factory)
        } else {
          composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
          Updater<ComposeUiNode>(composerImpl).set(keyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        // Content runs before endNode so that its nodes attach to this box. Its slot in bits 7 to
        // 9 moves to bits 1 to 3, so dirty 1170 gives 1170 shr 6 = 18, and 18 and 0xe = 2.
        content.invoke(composer, dirty shr 6 and 0xe)
        composerImpl.endNode()
      }
      Unit
    }
    else -> {
        val url: String = p1 as String
        // The second and third arguments are unused, but they are still cast, so values that are
        // not Strings throw ClassCastException.
        p2 as String
        p3 as String
        val mimeType: String = p4 as String
        (p5 as Number).toLong()
      var ctx = context as WebViewActivity2
        // Only an exact, case-sensitive match acts. For any other MIME type nothing is started and
        // the activity stays open.
        if ("application/pdf" == mimeType) {
          try {
            ctx.startActivity(Intent(Intent.ACTION_VIEW)
              .setDataAndType(Uri.parse(url), "application/pdf"))
          } catch (ignored: ActivityNotFoundException) {
            // No app is installed that can show PDFs
            ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
          } finally {
            // finish runs even when the fallback start throws, so the activity closes before that
            // exception propagates.
            ctx.finish()
          }
        }
        Unit
      }
  }
}
