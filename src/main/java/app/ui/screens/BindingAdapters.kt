package app.ui.screens

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.adapters.TextViewBindingAdapter
import app.msc.products.LocationProductActions
import app.trip3.TripViewModel
import app.ui.event.TripProductReferences
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.Trip

/**
 * The data-binding adapters the generated bindings call (visibility, texts, images, margins), and the base of the
 * lock-operation states of the booking detail (Loading, Failure, Success in app.booking11), which the booking
 * detail state holds as `operationState`.
 */
abstract class BindingAdapters {
    companion object {
        /** Hands [situation] and the map's [markers] to [onMarkers] once both are there (the situation detail selects its marker). */
        @JvmStatic
        fun <S, M> observeMapState(onMarkers: (S, List<M>) -> Unit, situation: S?, markers: List<M>?) {
            if (situation != null && markers != null) onMarkers(situation, markers)
        }

        /** Shows the view when [visible], else removes it from the layout (GONE). */
        @JvmStatic
        fun setVisible(view: View, visible: Boolean) {
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }

        /** Same as [setVisible]. */
        @JvmStatic
        fun setVisibility(view: View, visible: Boolean) = setVisible(view, visible)

        /** Same as [setVisible]. */
        @JvmStatic
        fun setVisibleIf(view: View, visible: Boolean) = setVisible(view, visible)

        /** Same as [setVisible]. */
        @JvmStatic
        fun setViewVisibility(view: View, visible: Boolean) = setVisible(view, visible)

        /** Same as [setVisible]. */
        @JvmStatic
        fun setVisibleOrGone(view: View, visible: Boolean) = setVisible(view, visible)

        /** Sets the text only when it differs from the shown one (the data-binding text adapter). */
        @JvmStatic
        fun setTextIfChanged(view: TextView, text: CharSequence?) = TextViewBindingAdapter.setText(view, text)

        /** Same as [setTextIfChanged]. */
        @JvmStatic
        fun setString(view: TextView, text: CharSequence?) = setTextIfChanged(view, text)

        /** Colours [view] with [number], a colour (a waypoint row's divider lines take their legs' colours). */
        @JvmStatic
        fun setNumberText(number: Int, view: View) = view.setBackgroundColor(number)

        /**
         * Decodes image bytes (icons and pictures the server sends as byte arrays); null for null or undecodable
         * bytes.
         */
        @JvmStatic
        fun decodeBitmap(bytes: ByteArray?): Bitmap? =
            if (bytes == null) null else BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

        /** Same as [decodeBitmap]. */
        @JvmStatic
        fun toBitmap(bytes: ByteArray?): Bitmap? = decodeBitmap(bytes)

        /**
         * The image slider's card (GoCardBinding): [width] (a go_card_width dimension) as its width when it has
         * layout params, and square corners for the grid and carousel cards ([squareCorners], ImageSliderDto's).
         */
        @JvmStatic
        fun setCardStyle(card: com.google.android.material.card.MaterialCardView, width: Float, squareCorners: Boolean) {
            card.layoutParams?.let { params ->
                params.width = width.toInt()
                card.layoutParams = params
            }
            if (squareCorners) card.radius = 0f
        }

        /** Shows the drawable resource [resId]; 0 clears the image. */
        @JvmStatic
        fun setImageResource(view: ImageView, resId: Int) {
            if (resId != 0) view.setImageResource(resId) else view.setImageDrawable(null)
        }

        /** Same as [setImageResource]. */
        @JvmStatic
        fun setDrawable(view: ImageView, resId: Int) = setImageResource(view, resId)

        /** Shows [bitmap] when there is one, else the drawable resource [resId]; with neither the image is cleared. */
        @JvmStatic
        fun setImage(view: ImageView, bitmap: Bitmap?, resId: Int?) {
            when {
                bitmap != null -> view.setImageBitmap(bitmap)
                resId != null && resId != 0 -> view.setImageResource(resId)
                else -> view.setImageDrawable(null)
            }
        }

        /** Same as [setImage]; the view's own tint (from its layout) applies to what it shows. */
        @JvmStatic
        fun setImageWithTint(view: ImageView, bitmap: Bitmap?, resId: Int?) = setImage(view, bitmap, resId)

        /** Same as [setImage]. */
        @JvmStatic
        fun setIconResource(view: ImageView, bitmap: Bitmap?, resId: Int?) = setImage(view, bitmap, resId)

        /**
         * Sets one vertical margin of [view] to [margin] pixels: the top margin when [top], else the bottom one.
         * A view without margin layout params is left as it is.
         */
        @JvmStatic
        fun setEdgeMargin(view: View, margin: Float, top: Boolean) {
            val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
            if (top) params.topMargin = margin.toInt() else params.bottomMargin = margin.toInt()
            view.layoutParams = params
        }

        /** Tints the background of [view] with [color] (a line's colour on the stop and leg rows' dividers). */
        @JvmStatic
        fun setTintColor(color: Int, view: View) {
            view.backgroundTintList = ColorStateList.valueOf(color)
        }

        /** Joins the parts with [separator] (e.g. a vehicle's make and model). */
        @JvmStatic
        fun joinNonNull(separator: String, parts: List<String>): String = parts.joinToString(separator)

        /**
         * The trip detail's booking choice when the trip has one product (TripProductSelectionCoroutine): the product
         * is taken as a tapped product is ([LocationProductActions.onProductLink]: booked, or its link followed).
         */
        @JvmStatic
        suspend fun selectProduct(viewModel: TripViewModel, product: Product) = viewModel.onProductLink(product)

        /**
         * The trip detail's booking choice when the trip has several products (TripProductSelectionCoroutine): the
         * offers screen for [trip] and the product references of its legs (TripProductReferences; the offers screen
         * loads the products by reference). Without a trip nothing is offered.
         */
        @JvmStatic
        fun showProductSelection(viewModel: TripViewModel, products: List<Product>, productReferences: List<*>?, trip: Trip?) {
            if (trip != null) viewModel.postNavigation(TripProductReferences(trip, productReferences.orEmpty()))
        }
    }
}
