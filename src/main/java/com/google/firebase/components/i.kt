package com.google.firebase.components

import android.content.res.Resources
import android.os.Bundle
import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import app.auth3.AuthGateway
import app.model.LatLng2
import arrow.optics.Lens
import arrow.optics.Optional
import com.google.android.gms.common.api.internal.A_2
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import io.sentry.util.FileUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The merged helper bag that the project's files call as `i.X(...)`. Its first-commit source, AppUtils.kt
 * (`@file:JvmName("i")`), is a file facade, which Kotlin callers cannot name, and it stays out of the build (its
 * composables call library composables with an explicit Composer). The members the callers use are here: library
 * members point at the library, the project's own are written from AppUtils.kt and their callers.
 */
@Suppress("ClassName")
object i {

    /**
     * The authorization header of the signed-in user for a server call, or null when nobody is signed in.
     */
    @JvmStatic
    suspend fun A(gateway: AuthGateway): String? = gateway.A()

    /**
     * For a Right of the optic's lookup the mapped focus is set back into source; a Left comes back unchanged
     * (arrow's Optional.modify).
     */
    @JvmStatic
    fun <S, A> B(optional: Optional<S, A>, source: S, map: (A) -> A): S = optional.modify(source, map)

    /**
     * A lens through outer and then inner: reads inner's focus of outer's focus, and writes it back through both
     * (arrow's Lens.compose).
     */
    @JvmStatic
    fun <S, A, B> p(outer: Lens<S, A>, inner: Lens<A, B>): Lens<S, B> = outer compose inner

    /** The string resource id, for code that holds the Composer (stringResource). */
    @JvmStatic
    fun K(id: Int, composer: Composer): String = resources(composer).getString(id)

    /** The string resource id formatted with args, for code that holds the Composer (stringResource). */
    @JvmStatic
    fun L(id: Int, args: Array<out Any?>, composer: Composer): String = resources(composer).getString(id, *args)

    private fun resources(composer: Composer): Resources = A_2.E(composer)

    /** The filled "arrow back" icon. */
    @JvmStatic
    fun y(): ImageVector = Icons.Filled.ArrowBack

    /**
     * A card: by default the theme's medium shape and surface colour, 1 dp elevation (material Card).
     */
    @Composable
    fun c(
        modifier: Modifier = Modifier,
        shape: Shape = MaterialTheme.shapes.medium,
        color: Color = MaterialTheme.colors.surface,
        border: BorderStroke? = null,
        elevation: Dp = 1.dp,
        content: @Composable () -> Unit,
    ) {
        Card(modifier, shape, color, contentColorFor(color), border, elevation, content)
    }

    /** A bundle of the given key/value pairs (bundleOf). */
    @JvmStatic
    fun o(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    /** Deletes a file or a directory tree; a null or missing file counts as success. */
    @JvmStatic
    fun u(file: File?): Boolean = FileUtils.deleteRecursively(file)

    /** The south-east corner of bounds. */
    @JvmStatic
    fun n(bounds: LatLngBounds): LatLng = LatLng(bounds.southwest.latitude, bounds.northeast.longitude)

    /** The north-west corner of bounds. */
    @JvmStatic
    fun N(bounds: LatLngBounds): LatLng = LatLng(bounds.northeast.latitude, bounds.southwest.longitude)

    /** Straight-line distance in whole metres from the camera target to point. */
    @JvmStatic
    fun w(map: GoogleMap, point: LatLng2): Int {
        val target = map.cameraPosition.target
        // distanceBetween writes the distance to index 0 and the bearings after it.
        val results = FloatArray(3)
        android.location.Location.distanceBetween(
            target.latitude, target.longitude, point.latitude, point.longitude, results
        )
        return results[0].toInt()
    }

    /**
     * Runs block in a scope of its own, so it is not cancelled when the caller's scope ends.
     */
    @JvmStatic
    fun m(block: suspend () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch { block() }
    }
}
