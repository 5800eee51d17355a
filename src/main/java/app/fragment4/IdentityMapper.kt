/*
 * Function object that returns identity applied to each Loaded value.
 */
package app.fragment4

import app.ui.common.identity

object IdentityMapper : (Loaded) -> Loaded {

    override fun invoke(p1: Loaded): Loaded {
        return identity(p1)
    }
}
