/*
 * Wraps one stored composable call as a (Composer, Int) function: the constructor captures the
 * argument, a Long value and two flag masks, and each invoke picks the target by kind and replays
 * them.
 */
package app.coupon.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.booking.ui.BookingComposables
import app.shared.util.SharedHelpers
import app.ui2.ComposeComponents
import kotlin.jvm.internal.Lambda

/**
 * Parameters map out of order: m0 becomes changed, m1 changedBits, m2 kind, l value and m4 arg.
 */
class ArgumentComposableLambda(m0: Int, m1: Int, m2: Int, l: Long, m4: Any?) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

	val kind: Int
	val value: Long
	val arg: Any?
	val changed: Int
	val changedBits: Int

	init {
		this.kind = m2
		this.value = l
		this.arg = m4
		this.changed = m0
		this.changedBits = m1
	}

	override fun invoke(
		composer: Composer,
		p1: Int,
	) {
		// The Int p1 is never read; kinds 0 and 1 need arg to be a String, and any other kind,
		// negatives included, needs a Modifier or the cast throws.
		if (this.kind ==  0) {
			val changedFlags = updateChangedFlags(this.changed or 1)
			BookingComposables.LabelText(this.arg as String, this.value, composer, changedFlags, this.changedBits)
	        return
	    }
	    if (this.kind ==  1) {
			val changedFlags = updateChangedFlags(this.changed or 1)
			val value = this.value
			val changedBits = this.changedBits
			SharedHelpers.CaptionText(this.arg as String, value, composer, changedFlags, changedBits)
	        return
	    }
	    val changedFlags = updateChangedFlags(this.changed or 1)
	    ComposeComponents.ColorIndicator(this.arg as Modifier, this.value, composer, changedFlags, this.changedBits)
	}
}
