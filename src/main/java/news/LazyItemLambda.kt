/*
 * Singleton three-argument Compose lambda that either skips its group or calls A_2.h with 0 and
 * the Composer.
 */
package news

import androidx.compose.runtime.Composer
import com.google.android.gms.common.api.internal.A_2
import functions.TripleArgFunction
import kotlin.jvm.internal.Lambda

object LazyItemLambda : Lambda<Unit>(3), TripleArgFunction {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        val currentComposer = composer as Composer
        // The mask 0x51 keeps bits 0, 4 and 6: a changed value of 16 allows a skip, while 17 or 80
        // forces the call.
        val changedFlags = (changed as Number).toInt()
        // Skip the group when nothing changed and the composer allows skipping
        if ((changedFlags and 0x51) == 16 && currentComposer.skipping) {
            currentComposer.skipToGroupEnd()
        } else {
            A_2.h(0, currentComposer)
        }
        return Unit
    }
}
