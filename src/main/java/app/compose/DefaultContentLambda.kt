/*
 * Draws the icon from ActionSupport.icon() with no content description; it calls V() instead when
 * p2 masked with 0xb equals 2 and G() holds.
 */
package app.compose

import B0.t_2
import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import app.support.ActionSupport

internal object DefaultContentLambda : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        if ((p2 and 0xb) == 2 && (p1 as t_2).G()) {
            p1.V()
        } else {
            Icon(ActionSupport.icon(), null, null, 0L, p1, 48, 12)
        }
    }
}
