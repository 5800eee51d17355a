/*
 * Captures the arguments of one of six composable calls and replays that call when invoked, so a
 * composable invocation can be passed around as a single object. Every public constructor forwards
 * to the private one. The private constructor stores a mode number, an int flags value,
 * changedBits and four untyped slots. invoke picks the target composable by mode and casts each
 * slot back to the type that target expects. The order in which a constructor fills the slots must
 * match the casts in the matching branch, or invoke fails with a ClassCastException.
 */
package app.ui.buttons

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import app.model.DamageDetails
import app.ui.common2.DamageCard
import app.ui.files.FileRow
import app.ui.info.IconInfoRow
import app.ui.route.OriginDestinationField

public class ComposableSlot private constructor(
  private val mode: Int,
  private val flags: Int,
  private val changedBits: Int,
  private val first: Any?,
  private val second: Any?,
  private val third: Any?,
  private val fourth: Any?,
) {
  public constructor(
    flags: Int,
    first: Any?,
    second: Any?,
    third: Function<*>,
    fourth: Function<*>,
    changedBits: Int,
    mode: Int,
  ) : this(mode, flags, changedBits, first, second, third, fourth)

  /**
   * Fixes mode 3 and puts title in the first slot and modifier in the second; the DamageCard
   * branch reads them back in that crossed order.
   */
  public constructor(
    modifier: Modifier,
    flags: Int,
    title: String,
    details: DamageDetails,
    onChange: (Any) -> Unit,
    changedBits: Int,
  ) : this(3, flags, changedBits, title, modifier, onChange, details)

  /**
   * Fixes mode 5, which has no branch of its own, so it lands in the else branch and renders
   * IconInfoRow with the three strings.
   */
  public constructor(
    modifier: Modifier,
    flags: Int,
    title: String,
    third: String,
    fourth: String,
    changedBits: Int,
  ) : this(5, flags, changedBits, title, modifier, third, fourth)

  public constructor(
    first: Any?,
    second: Any?,
    third: Any?,
    content: @Composable () -> Unit,
    flags: Int,
    changedBits: Int,
    mode: Int,
  ) : this(mode, flags, changedBits, first, second, third, content)

  // Each mode re-invokes a different composable with the captured arguments.
  @Composable
  public operator fun invoke() {
    // Only modes 0, 2, 3 and the fallback forward flags; the Popup and MaterialTheme branches
    // ignore it.
    when (mode) {
      0 -> {
        OriginDestinationField(this.flags, this.first as String, this.second as NoDelayItem, this.third as (Any) -> Unit, this.fourth as (Any) -> Unit)
      }
      1 -> {
        Popup(this.first as PopupPositionProvider, this.second as (() -> Unit)?, this.third as PopupProperties, this.fourth as @Composable () -> Unit)
      }
      2 -> {
        FileRow(this.flags, this.first as () -> Unit, this.second as () -> Unit, this.third as () -> Unit, this.fourth as () -> Unit)
      }
      3 -> {
        DamageCard(this.second as Modifier, this.flags, this.first as String, this.fourth as DamageDetails, this.third as (Any) -> Unit)
      }
      4 -> {
        MaterialTheme(this.first as Colors, this.second as Typography, this.third as Shapes, this.fourth as @Composable () -> Unit)
      }
      else -> {
        IconInfoRow(this.second as Modifier, this.flags, this.first as String, this.third as String, this.fourth as String)
      }
    }
  }
}
