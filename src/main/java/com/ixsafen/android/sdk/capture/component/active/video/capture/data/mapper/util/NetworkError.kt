package com.ixsafen.android.sdk.capture.component.active.video.capture.data.mapper.util

import Qf.JsonField

/**
 * Parsed error body; message is non-null and read from the JSON key "message".
 */
data class NetworkError(
    @JsonField("message")
    val message: String
)
