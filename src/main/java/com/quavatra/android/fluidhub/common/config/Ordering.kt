/*
 * Lists two serializable ordering modes, each carrying its serialized name as value.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Ordering(val value: String){
    /**
     * SerialName keeps the serialized form uppercase while the constants use capitalized names.
     */
    @SerialName("APPEND") Append("APPEND"),
    @SerialName("PREPEND") Prepend("PREPEND");
}
