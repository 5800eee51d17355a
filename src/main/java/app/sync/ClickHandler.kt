/*
 * Serves as one click listener for unrelated views. It switches on an integer kind and casts
 * target and argument at click time, so a type mismatch throws ClassCastException only when the
 * view is tapped. Some kinds run logic here, such as the transit filter or passing an
 * authorization item through a keyed cache. Three kinds forward to SDK static methods, and any
 * other kind wraps another listener.
 */
package app.sync

import android.content.Intent
import android.view.View
import android.widget.ImageButton
import app.cache.KeyedLruCache
import app.ticket.ui.AuthorizationItem
import app.transit.TransitServicesFragment
import app.ui.common.keyedCache
import app.units.TypedValue2
import clicks.ClickStateHolder
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.authorizations.images.AuthorizationImagesActivity
import com.quavatra.biz.api.msc.model.Spendings
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ixsafen.android.sdk.capture.internal.ui.countryselection.CountrySelectionAdapter
import com.ixsafen.android.sdk.capture.ui.camera.view.PlaybackControlsVideoPlayerView
import com.ixsafen.android.sdk.capture.ui.restricteddocument.DocumentTypeAdapter
import com.ixsafen.android.sdk.capture.ui.restricteddocument.DocumentTypeItem
import com.ixsafen.android.sdk.capture.utils.CountryCode

class ClickHandler(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?,
) : View.OnClickListener {
    /**
     * Casts to function types can only be checked as Function1 at runtime; a wrong parameter type
     * fails when invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View) {
        when (kind) {
            SPENDING_KIND -> {
                val handler = target as (Spendings) -> Unit
                handler(argument as Spendings)
            }
            TRANSIT_FILTER_KIND -> {
                val fragment = target as TransitServicesFragment
                // Null services leave selectedIds null. Otherwise the selected identifiers are
                // joined by commas, e.g. 'a,b', or give an empty string when none is selected.
                val selectedIds = fragment.services?.filter { it.selected }
                    ?.mapNotNull { it.identifier }
                    ?.joinToString(",")

                // With no factory this call is skipped, but the refresh still runs.
                fragment.viewModelFactory?.onPairReceived(selectedIds, argument as String)
                fragment.refresh(false, false)
            }
            ATTACHMENT_KIND -> {
                val button = target as FloatingActionButton
                val item = argument as AuthorizationItem
                val context = button.context
                val intent = Intent(button.context, AuthorizationImagesActivity::class.java)
                // The item is handed over through a shared cache; only its key travels in the intent
                val cache: KeyedLruCache = keyedCache()
                // A fresh id per click keeps items opened in turn from overwriting each other's
                // cache entry.
                val id = cache.nextId.getAndIncrement()
                val key = TypedValue2(id, AuthorizationItem::class.java)
                cache.put(key, item)
                intent.putExtra("authorization_item", key)
                context.startActivity(intent)
            }
            // Target, argument and the clicked view go unchanged to the SDK classes' static
            // methods.
            COUNTRY_SELECTED_KIND -> CountrySelectionAdapter.a(
                target as CountrySelectionAdapter,
                argument as CountryCode,
                v,
            )
            PLAY_PAUSE_KIND -> PlaybackControlsVideoPlayerView.c(
                target as PlaybackControlsVideoPlayerView,
                argument as ImageButton,
                v,
            )
            DOCUMENT_SELECTED_KIND -> DocumentTypeAdapter.DocumentTypeViewHolder.a(
                target as (DocumentTypeItem) -> Unit,
                argument as DocumentTypeItem,
                v,
            )
            else -> {
                // Any kind outside 0 to 5 lands here. The wrapped listener runs first, so if it
                // throws the state is not set to 1.
                val gate = target as ClickStateHolder
                val inner = argument as View.OnClickListener
                inner.onClick(v)
                gate.updateState(1)
            }
        }
    }

    companion object {
        /**
         * Values for kind; being private, they are not visible to callers, which pass the numbers
         * themselves.
         */
        private const val SPENDING_KIND = 0
        private const val TRANSIT_FILTER_KIND = 1
        private const val ATTACHMENT_KIND = 2
        private const val COUNTRY_SELECTED_KIND = 3
        private const val PLAY_PAUSE_KIND = 4
        private const val DOCUMENT_SELECTED_KIND = 5
    }
}
