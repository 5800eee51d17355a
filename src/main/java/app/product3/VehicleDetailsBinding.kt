/*
 * Binds an offer summary, a nullable highlighted flag and an optional view state onto a vehicle
 * card with photo, license plate, model, fuel type, availability, summary and info row. Each
 * setter marks its bit in mDirtyFlags under a lock and requests a rebind. executeBindings takes
 * and clears the flags, derives extra bits from the values it reads, and writes only the views
 * those bits cover. The highlighted flag hides the availability text, which together with the
 * model decides whether layout shows. The view state controls only the badge.
 */
package app.product3

import android.content.res.Resources
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.quavatra.android.fluidhub.ui.feature.product.custom.LicensePlateView
import com.quavatra.android.fluidhub.ui.feature.product.custom.VehicleOnDemandInfoRowView
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.LoadingImageView
import com.quavatra.biz.api.msc.model.VehicleOnDemandDetailsVehicle
import app.ui.screens.BindingAdapters
import app.booking5.OfferSummary
import app.ui.item.ViewState

/**
 * Slots 0 to 8 go to the base class, and slot 9 is held in modelText.
 */
class VehicleDetailsBinding private constructor(
     root: View,
     bindings: Array<Any?>
) : BaseDataBinding(null, root, bindings[4] as ConstraintLayout,
        bindings[1] as TextView, bindings[3] as LoadingImageView,
        bindings[2] as LicensePlateView, bindings[5] as TextView,
        bindings[6] as TextView, bindings[8] as VehicleOnDemandInfoRowView,
        bindings[7] as TextView, bindings[0] as ConstraintLayout
) {
    // 0x1: item, 0x2: highlighted, 0x4: rating state, 0x8: initial bind
    @JvmField
    var mDirtyFlags = -1L
    @JvmField
    val modelText: TextView

    /**
     * 11 slots are mapped, and the casts in the primary constructor and init use indices 0 to 9.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 11, null, sViewsWithIds))

    init {
        // Each held view's tag is reset to null after mapping, and invalidateAll runs last, so the
        // first pass sees all fields assigned.
        this.layout.tag = null
        this.modelText = bindings[9] as TextView
        this.modelText.tag = null
        this.badgeText.tag = null
        this.imageView.tag = null
        this.licensePlateText.tag = null
        this.modelLabel.tag = null
        this.availabilityText.tag = null
        this.vehicleInfoRow.tag = null
        this.summaryText.tag = null
        this.contentLayout.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Only the initial bit 0x8 is set; it lies in the 0xb, 0x9 and 0xc masks, so the first
            // pass writes every view.
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // No observable fields are tracked, so new values arrive only through the setters.
        return false
    }

    // variable ids: 3 = item, 5 = highlighted, 11 = rating state
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Unknown ids return false.
        var variableSet = true
        if (3 == variableId) {
            setItem(variable as OfferSummary?)
        }
        else if (5 == variableId) {
            setHighlighted(variable as Boolean?)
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
        this.mItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    override fun setHighlighted(highlighted: Boolean?) {
        this.mHighlighted = highlighted
        // Highlighted is nullable; executeBindings unboxes null as false.
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(5)
        super.requestRebind()
    }

    override fun setRating(rating: ViewState?) {
        this.mRating = rating
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(11)
        super.requestRebind()
    }

    override fun executeBindings() {
        // Copying and clearing the flags in one locked step keeps bits set during binding for the
        // next pass.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val item = mItem
        val highlighted = mHighlighted
        val ratingState = mRating
        var itemImageUrl: String? = null
        var itemAvailabilityText: String? = null
        var itemSummaryText: String? = null
        var itemAvailabilityColorResId = 0
        var itemImage: ByteArray? = null
        var itemVehicle: VehicleOnDemandDetailsVehicle? = null
        var itemAdditionalInfo: String? = null
        var itemLicensePlate: String? = null
        var itemModel: String? = null
        var hasImageUrl = false
        var summaryVisible = false
        var additionalInfoVisible = false
        var notHighlighted = false
        var modelNotEmpty = false

        // 0xb covers the item, highlighted and initial bits. Item fields are fetched only under
        // 0x9, but the model and highlighted state are also read for a highlighted-only change.
        if ((dirtyFlags and 0xbL) != 0L) {
            if ((dirtyFlags and 0x9L) != 0L) {
                if (item != null) {
                    itemImageUrl = item.imageUrl
                    itemAvailabilityText = item.availabilityText
                    itemSummaryText = item.summaryText
                    itemAvailabilityColorResId = item.availabilityColorResId
                    itemImage = item.image
                    itemVehicle = item.offer?.vehicleOnDemand
                    itemAdditionalInfo = item.fuelType
                    itemLicensePlate = item.licensePlate
                }
                // Only null hides the summary and the fuel type text; an empty string still counts
                // as visible, unlike the isNullOrEmpty checks.
                summaryVisible = itemSummaryText != null
                additionalInfoVisible = itemAdditionalInfo != null
                hasImageUrl = !itemImageUrl.isNullOrEmpty()
                // 0x80 marks an image URL and 0x40 its absence, which later lets image bytes make
                // the image visible.
                dirtyFlags = dirtyFlags or if (hasImageUrl) 0x80L else 0x40L
            }
            if (item != null) {
                itemModel = item.model
            }
            // safeUnbox turns a null highlighted into false, so null counts as not highlighted and
            // sets 0x20; true sets 0x10.
            notHighlighted = !safeUnbox(highlighted)
            dirtyFlags = dirtyFlags or if (notHighlighted) 0x20L else 0x10L
            modelNotEmpty = !itemModel.isNullOrEmpty()
            // 0x200 or 0x100 records whether the model is non-empty; 0x100 only widens the check
            // at the layout block.
            dirtyFlags = dirtyFlags or if (modelNotEmpty) 0x200L else 0x100L
        }

        // 0xc is the state bit or the initial bit; a null state hides the badge.
        val stateChanged = dirtyFlags and 0xcL
        var badgeVisible = false
        if (stateChanged != 0L && ratingState != null) {
            badgeVisible = ratingState.showBadge
        }

        var availabilityVisible = false
        // The availability text is re-read and tested only when not highlighted, so a highlighted
        // card keeps availabilityVisible false.
        if ((dirtyFlags and 0x20L) != 0L) {
            if (item != null) {
                itemAvailabilityText = item.availabilityText
            }
            availabilityVisible = !itemAvailabilityText.isNullOrEmpty()
        }

        val imageBytesVisible = (dirtyFlags and 0x40L) != 0L && itemImage != null

        var layoutVisible = false
        // Example: highlighted null, an empty model and non-empty availability give notHighlighted
        // true, availabilityVisible true and layout shown. Highlighted true with an empty model
        // hides both. A state-only change takes the else branch and writes neither view.
        if ((dirtyFlags and 0x10bL) != 0L) {
            // the availability text only shows when not highlighted
            if (!notHighlighted) {
                availabilityVisible = false
            }
            if ((dirtyFlags and 0xbL) != 0L) {
                layoutVisible = modelNotEmpty || availabilityVisible
            }
        } else {
            availabilityVisible = false
        }

        // 0x9 is the item bit or the initial bit; a highlighted-only change updates layout and
        // availability visibility but leaves texts, image and colors unchanged.
        val itemChanged = dirtyFlags and 0x9L
        val imageVisible = if (itemChanged != 0L) hasImageUrl || imageBytesVisible else false

        if ((dirtyFlags and 0xbL) != 0L) {
            BindingAdapters.setVisible(this.layout, layoutVisible)
            BindingAdapters.setVisible(this.availabilityText, availabilityVisible)
        }
        if (itemChanged != 0L) {
            // modelText receives the fuel type, while modelLabel below receives the model.
            TextViewBindingAdapter.setText(this.modelText, itemAdditionalInfo)
            BindingAdapters.setVisible(this.modelText, additionalInfoVisible)
            BindingAdapters.setVisible(this.imageView, imageVisible)
            val loadingImageView = this.imageView
            // The bytes are decoded to a bitmap and set first, or the view is cleared, and then
            // the URL is passed to loadImage even when null.
            if (itemImage != null) {
                val bitmap = BindingAdapters.toBitmap(itemImage)
                loadingImageView.setImageBitmap(bitmap)
            } else {
                loadingImageView.clear()
            }
            LoadingImageView.loadImage(this.imageView, itemImageUrl)
            this.licensePlateText.setText(itemLicensePlate)
            TextViewBindingAdapter.setText(this.modelLabel, itemModel)
            BindingAdapters.setVisible(this.modelLabel, modelNotEmpty)
            TextViewBindingAdapter.setText(this.availabilityText, itemAvailabilityText)
            val availabilityTextView = this.availabilityText
            // A color id of 0 leaves the current text color, as does a resource that cannot be
            // found.
            if (itemAvailabilityColorResId != 0) {
                try {
                    availabilityTextView.setTextColor(ContextCompat.getColor(availabilityTextView.context, itemAvailabilityColorResId))
                } catch (e: Resources.NotFoundException) {
                    // a missing color resource keeps the current text color
                }
            }
            // The info row gets the offer's on-demand vehicle, which is null when the item or its
            // offer is null.
            this.vehicleInfoRow.setData(itemVehicle)
            TextViewBindingAdapter.setText(this.summaryText, itemSummaryText)
            BindingAdapters.setVisible(this.summaryText, summaryVisible)
        }
        if (stateChanged != 0L) {
            BindingAdapters.setVisible(this.badgeText, badgeVisible)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Registers one view id under slot 10, the last of the 11 mapped slots.
            sViewsWithIds.put(2131296404, 10)
        }
    }
}
