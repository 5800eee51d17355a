package com.google.android.gms.common.api.internal

import android.graphics.BitmapFactory
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import app.geo.PrivacyLevel
import app.geo.RideSharingCommunity
import com.quavatra.biz.api.msc.model.Community

/**
 * A merged helper bag that the project's files call as `q_2.X(...)` (no source of it is in the tree). The members
 * the callers use: library ones point at the library.
 */
@Suppress("ClassName")
object q_2 {

    /** The dimension resource id in dp, for code that holds the Composer (dimensionResource). */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun y(id: Int, composer: Composer): Dp {
        val density = composer.consume(LocalDensity).density
        return Dp(composer.consume(LocalContext).resources.getDimension(id) / density)
    }

    /** The Compose key of an Android key code (Key(nativeKeyCode)). */
    @JvmStatic
    @JvmName("f")
    fun f(keyCode: Int): Key = Key(keyCode)

    /**
     * The ride-sharing view of community with the given privacy level: its id, name and icon (decoded from the
     * icon bytes; null without bytes or when they are no image).
     */
    @JvmStatic
    fun R(community: Community, privacy: PrivacyLevel): RideSharingCommunity {
        val bytes = community.icon
        val icon = bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        return RideSharingCommunity(community.id, icon, privacy, community.name)
    }
}
