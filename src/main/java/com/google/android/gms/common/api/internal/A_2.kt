package com.google.android.gms.common.api.internal

import android.app.PendingIntent
import android.content.res.Resources
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import arrow.optics.Copy
import arrow.optics.copy
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.TaskCompletionSource
import io.sentry.util.CollectionUtils

/**
 * A merged helper bag that the project's files call as `A_2.X(...)` (no source of it is in the tree). The members
 * the callers use: library ones point at the library.
 */
@Suppress("ClassName")
object A_2 {

    /**
     * A copy of state with the changes that block sets through its optics (arrow's copy).
     */
    @JvmStatic
    fun <S> x(state: S, block: Copy<S>.() -> Unit): S = state.copy(block)

    /**
     * The Resources of the composition's context, for code that holds the Composer. Reading the configuration
     * first makes a configuration change recompose the reader.
     */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun E(composer: Composer): Resources {
        composer.consume(LocalConfiguration)
        return composer.consume(LocalContext).resources
    }

    /** A concurrent copy of map (Sentry's CollectionUtils.newConcurrentHashMap). */
    @JvmStatic
    fun <K, V : Any> C(map: Map<K, V>?): Map<K, V>? = CollectionUtils.newConcurrentHashMap(map)

    /**
     * Completes source with result when status is a success, else with the status's ApiException
     * (TaskUtil.setResultOrApiException).
     */
    @JvmStatic
    fun G(status: Status, result: PendingIntent?, source: TaskCompletionSource<PendingIntent?>) {
        TaskUtil.setResultOrApiException(status, result, source)
    }
}
