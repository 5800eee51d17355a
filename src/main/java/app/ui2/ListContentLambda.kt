/*
 * Chooses between two list composables by titleRes, forwarding sections, isEnabled and the stored
 * flags.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.Unit

class ListContentLambda(
	val sections: List<*>,
	val isEnabled: Boolean,
	val flags: Int,
	val titleRes: Int
) : Function2<Composer, Int, Unit> {
	@Composable
	override fun invoke(composer: Composer, highlighted: Int) {
		// Only titleRes 0 selects OptionsList, and any other value takes the else call. The
		// highlighted argument is not read.
		when (titleRes) {
			0 -> { OptionsList(sections, isEnabled, composer, updateChangedFlags(flags or 1)) }
			else -> { com.google.firebase.messaging.e_2.e(sections, isEnabled, composer, updateChangedFlags(flags or 1)) }
		}
	}
}
