/*
 * Binds one offer summary and an optional view state onto a row of driver photo, rating bar, texts
 * and a contact button, using the androidx data binding base class. Setters store a variable, set
 * its bit in mDirtyFlags under a lock and request a rebind. executeBindings later takes and clears
 * the flags in one locked step and updates only the views whose inputs are marked. invalidateAll
 * runs from init and sets the initial-bind bit, so the first pass touches every view. The contact
 * area depends on both the item's phone and the view state.
 */
package app.product3

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.FluidGoButton
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.LoadingImageViewRounded
import app.ui.screens.BindingAdapters
import app.booking5.OfferSummary
import app.ui.item.ViewState
import app.repository.ViewHelpers as UiHelpers

/**
 * Slots 1, 4, 7, 8 and 9 of the mapped view array go to the base class, slot 0 is the root row,
 * and slots 2, 3, 5 and 6 are held in the fields below.
 */
class OfferItemBinding private constructor(
     root: View,
     bindings: Array<Any?>
) : ItemBindingBase(null, root, bindings[8] as FluidGoButton,
        bindings[9] as LinearLayout, bindings[7] as TextView,
        bindings[1] as LoadingImageViewRounded, bindings[4] as RatingBar
) {
    // 0x1: item, 0x2: rating state, 0x4: initial bind
    @JvmField
    var mDirtyFlags = -1L
    /**
     * These four views come from slots 2, 3, 5 and 6 and are assigned in init, after the base
     * constructor has taken its own slots.
     */
    @JvmField
    val priceText: TextView
    @JvmField
    val detailsLayout: RelativeLayout
    @JvmField
    val nameText: TextView
    @JvmField
    val statusText: TextView

    /**
     * Maps the 10 views under root into an array whose indices the primary constructor casts; a
     * view of the wrong type in a slot fails with ClassCastException.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 10, null, sViewsWithIds))

    init {
        // Each view's tag is reset to null once the view is held, including the root row at slot
        // 0.
        this.actionButton.tag = null
        this.container.tag = null
        this.imageView.tag = null
        this.ratingBar.tag = null
        (bindings[0] as LinearLayout).tag = null
        this.priceText = bindings[2] as TextView
        this.priceText.tag = null
        this.detailsLayout = bindings[3] as RelativeLayout
        this.detailsLayout.tag = null
        this.nameText = bindings[5] as TextView
        this.nameText.tag = null
        this.statusText = bindings[6] as TextView
        this.statusText.tag = null
        setRootTag(root)
        // invalidateAll comes last, so the first pass finds every field assigned.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This replaces rather than ORs the flags. 0x4 falls within both the 0x5 item mask and
            // the 0x7 state mask, so the next pass refreshes every view.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True while any bit is set, whether from the initial -1, the initial-bind bit, or a
            // setter not yet bound.
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // No observable fields are registered, so changes inside an OfferSummary or ViewState
        // reach the views only through a new set call.
        return false
    }

    // variable ids: 3 = item, 11 = rating state
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any other id returns false, so the caller can tell the variable does not belong to this
        // layout.
        var variableSet = true
        if (3 == variableId) {
            setItem(variable as OfferSummary?)
        }
        else if (11 == variableId) {
            setRating(variable as ViewState?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun setItem(item: OfferSummary?) {
        this.item = item
        // The bit is set under the same lock that executeBindings uses to read and clear the
        // flags, so a set that races a bind is kept for the next pass.
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    override fun setRating(rating: ViewState?) {
        this.rating = rating
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(11)
        super.requestRebind()
    }

    override fun executeBindings() {
        // Flags are copied and cleared atomically; bits set after this point cause a later pass
        // instead of being lost.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val item = this.item
        val ratingState = this.rating
        // 0x5 is the item bit or the initial bit; with neither, every item-derived local keeps its
        // default and no item view is written.
        val itemChanged = dirtyFlags and 0x5L
        var itemRatingText: String? = null
        var itemDriverPhone: String? = null
        var itemDriverImageUrl: String? = null
        var itemRating = 0
        var itemHasRating = false
        var itemDriverImage: ByteArray? = null
        var itemDriverDetails: String? = null
        var itemDriverName: String? = null
        var ratingTextNotEmpty = false
        var hasImageUrl = false
        var detailsNotEmpty = false
        var nameNotEmpty = false

        if (itemChanged != 0L) {
            // A null item leaves all texts null, the rating 0 and every visibility false, so the
            // row shows empty.
            if (item != null) {
                itemRatingText = item.ratingText
                itemDriverPhone = item.driverPhone
                itemDriverImageUrl = item.driverImageUrl
                itemRating = item.rating
                itemHasRating = item.hasRating
                itemDriverImage = item.driverImage
                itemDriverDetails = item.driverDetails
                itemDriverName = item.driverName
            }
            ratingTextNotEmpty = !itemRatingText.isNullOrEmpty()
            hasImageUrl = !itemDriverImageUrl.isNullOrEmpty()
            detailsNotEmpty = !itemDriverDetails.isNullOrEmpty()
            nameNotEmpty = !itemDriverName.isNullOrEmpty()
            // Bit 0x10 marks an image URL and 0x8 its absence; only 0x8 is read later, to let
            // image bytes show when the URL is null or empty.
            dirtyFlags = dirtyFlags or if (hasImageUrl) 0x10L else 0x8L
        }

        // 0x7 includes the item bit, so a new item also recomputes button and contact visibility,
        // which depend on its phone.
        val stateChanged = dirtyFlags and 0x7L
        var showContact = false
        var showButton = false
        if (stateChanged != 0L) {
            if (ratingState != null) {
                showContact = ratingState.showContact
                showButton = ratingState.showButton
            }
            // 0x100/0x80 mark contact shown or hidden, and 0x40/0x20 mark the button shown or
            // hidden; only 0x100 and 0x40 are tested, by the phone check.
            dirtyFlags = dirtyFlags or if (showContact) 0x100L else 0x80L
            dirtyFlags = dirtyFlags or if (showButton) 0x40L else 0x20L
        }

        var phoneNotEmpty = false
        // The phone is re-read here because a rating-only change skips the item block; when
        // neither button nor contact is requested, phoneNotEmpty stays false and both remain
        // hidden.
        if ((dirtyFlags and 0x140L) != 0L) {
            if (item != null) {
                itemDriverPhone = item.driverPhone
            }
            phoneNotEmpty = !itemDriverPhone.isNullOrEmpty()
        }

        // the image shows when there is a URL or, without one, image bytes
        val imageVisible = if (itemChanged != 0L) {
            // Example: a null URL with bytes gives hasImageUrl false and sets 0x8, so the image
            // shows; an empty URL with null bytes hides it.
            hasImageUrl || ((dirtyFlags and 0x8L) != 0L && itemDriverImage != null)
        } else {
            false
        }

        var buttonVisible = false
        var contactVisible = false
        if (stateChanged != 0L) {
            // Both need a non-empty phone: showButton true with a phone of "" still hides the
            // button, and a null state hides both.
            buttonVisible = showButton && phoneNotEmpty
            contactVisible = showContact && phoneNotEmpty
        }

        if (stateChanged != 0L) {
            BindingAdapters.setVisible(this.actionButton, buttonVisible)
            BindingAdapters.setVisible(this.container, contactVisible)
        }
        if ((dirtyFlags and 0x4L) != 0L) {
            val button = this.actionButton
            // The button label comes from a string resource and is set only on the initial pass,
            // not on later item or state changes.
            FluidGoButton.bind(button, button.resources.getString(2131887917), true, null, null)
        }
        if (itemChanged != 0L) {
            // descriptionText gets the phone and has no visibility rule of its own.
            TextViewBindingAdapter.setText(this.descriptionText, itemDriverPhone)
            BindingAdapters.setVisible(this.imageView, imageVisible)
            // The URL and the bytes both go to the loader with a 60dp square size converted to
            // pixels.
            LoadingImageViewRounded.run { imageView.loadImage(itemDriverImageUrl, itemDriverImage, UiHelpers.dpToPx(60), UiHelpers.dpToPx(60)) }
            val ratingValue = itemRating.toFloat()
            // Writing only when the value differs avoids a redundant rating change on the bar.
            if (this.ratingBar.rating != ratingValue) {
                this.ratingBar.rating = ratingValue
            }
            // priceText receives the driver name, nameText the rating text and statusText the
            // driver details; each is hidden when its string is null or empty.
            TextViewBindingAdapter.setText(this.priceText, itemDriverName)
            BindingAdapters.setVisible(this.priceText, nameNotEmpty)
            BindingAdapters.setVisible(this.detailsLayout, itemHasRating)
            TextViewBindingAdapter.setText(this.nameText, itemRatingText)
            BindingAdapters.setVisible(this.nameText, ratingTextNotEmpty)
            BindingAdapters.setVisible(this.statusText, detailsNotEmpty)
            TextViewBindingAdapter.setText(this.statusText, itemDriverDetails)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Registers one view id under slot 9, which the constructor casts to the LinearLayout
            // container shown for contact.
            sViewsWithIds.put(2131296622, 9)
        }
    }
}
