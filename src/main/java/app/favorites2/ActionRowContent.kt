/*
 * Captures the arguments of one EditFormContent call so the call can be replayed later as a
 * (Composer, Int) function. Each invoke forwards the ten captured values unchanged, together with
 * the composer it receives.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.favorites2

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.updateChangedFlags

class ActionRowContent(
  val saveRu: Boolean,
  val loadVal: String,
  val editingName: String,
  val nameTaken: Boolean,
  val renameBtn: Boolean,
  val saveBtn: Function1<String, Unit>,
  val cancelBtn: Function0<Unit>,
  val backBtn: Function0<Unit>,
  val exportBackHandler: Function0<Unit>,
  val importBackHandler: Function0<Unit>,
  val `changedf`: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

  // re-invokes EditFormContent with the captured arguments on recomposition
  override fun invoke(composer: Composer, changed: Int) {
    // The incoming changed value is not used. The captured flags get their lowest bit set and are
    // passed through updateChangedFlags before the call.
    val `_state` = updateChangedFlags(`changedf` or 0x00000001)
    return EditFormContent(
      saveRu,
      loadVal,
      editingName,
      nameTaken,
      renameBtn,
      saveBtn,
      cancelBtn,
      backBtn,
      exportBackHandler,
      importBackHandler,
      composer,
      `_state`
    )
  }
}
