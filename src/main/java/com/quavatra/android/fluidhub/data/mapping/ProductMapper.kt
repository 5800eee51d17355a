/*
 * Declares one conversion from PriveRex to Product, visible only inside this module.
 */
package com.quavatra.android.fluidhub.data.mapping

import com.quavatra.biz.api.msc.model.PriveRex
import com.quavatra.biz.api.msc.model.Product

internal interface ProductMapper {
    fun fromPriveRex(priveRex: PriveRex): Product

    companion object
}
