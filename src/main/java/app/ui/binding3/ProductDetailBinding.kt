/*
 * Binds one OfferSummary, held in dto, onto ten views of a product detail layout. setDto or
 * invalidateAll sets a bit in dirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the object's lock, reads dto's fields into local strings and seat
 * counts, and writes them to the views in one pass. Each text view's visibility flag is true only
 * when its string is non-empty. The name view's flag also needs the offer's product to have no
 * Android booking deep link.
 */
package app.ui.binding3

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.booking5.OfferSummary
import app.ui.screens.BindingAdapters
import com.quavatra.android.fluidhub.ui.feature.product.custom.CarSeatsView
import com.quavatra.android.fluidhub.ui.feature.product.custom.DriverView
import com.quavatra.android.fluidhub.ui.feature.product.custom.VehicleView
import androidx.databinding.ViewDataBinding

class ProductDetailBinding private constructor(
    root: View,
    bindings: Array<Any?>
) : ViewDataBinding(null, root, 0) {

    /**
     * Maps the ten bound views under root into slots 0 to 9. The init block casts each slot to a
     * fixed view type, so a layout with a different view at an index throws ClassCastException.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 10, null, null))

    /**
     * Read by executeBindings. Assigning this field directly sets no dirty bit and requests no
     * rebind; setDto does both.
     */
    @JvmField
    var dto: OfferSummary? = null

    val rootLayout: LinearLayout = bindings[0] as LinearLayout

    val vehicleView: VehicleView = bindings[6] as VehicleView

    /**
     * Bit 0x1 comes from setDto and bit 0x2 from invalidateAll. Bits 0x4 and 0x8 are set only on
     * the local copy inside executeBindings. The starting value of -1 is replaced by 0x2 when init
     * calls invalidateAll.
     */
    var dirtyFlags: Long = -1L

    val nameView: TextView

    val subtitleView: TextView

    internal val carSeatsView: CarSeatsView

    val priceView: TextView

    val driverView: DriverView

    val durationView: TextView

    val distanceView: TextView

    val descriptionView: TextView

    /**
     * Clears each view's tag, then calls invalidateAll, so the first binding pass writes every
     * view even while dto is still null.
     */
    init {
        this@ProductDetailBinding.nameView = bindings[1] as TextView
        this@ProductDetailBinding.nameView.setTag(null)
        this@ProductDetailBinding.subtitleView = bindings[2] as TextView
        this@ProductDetailBinding.subtitleView.setTag(null)
        this@ProductDetailBinding.carSeatsView = bindings[3] as CarSeatsView
        this@ProductDetailBinding.carSeatsView.setTag(null)
        this@ProductDetailBinding.priceView = bindings[4] as TextView
        this@ProductDetailBinding.priceView.setTag(null)
        this@ProductDetailBinding.driverView = bindings[5] as DriverView
        this@ProductDetailBinding.driverView.setTag(null)
        this@ProductDetailBinding.durationView = bindings[7] as TextView
        this@ProductDetailBinding.durationView.setTag(null)
        this@ProductDetailBinding.distanceView = bindings[8] as TextView
        this@ProductDetailBinding.distanceView.setTag(null)
        this@ProductDetailBinding.descriptionView = bindings[9] as TextView
        this@ProductDetailBinding.descriptionView.setTag(null)
        this.rootLayout.setTag(null)
        this.vehicleView.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Accepts only id 3; any other id returns false and changes nothing. A value that is neither
     * an OfferSummary nor null throws ClassCastException.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // 3 is the binding id of the dto variable
        if (3 == variableId) {
            setDto(value as OfferSummary?)
            return true
        }
        return false
    }

    fun setDto(dto: OfferSummary?) {
        this@ProductDetailBinding.dto = dto
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(3)
        requestRebind()
    }

    /**
     * The flags are copied and zeroed in the same locked step. A setDto that arrives during this
     * pass therefore leaves a fresh bit for the next pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlagsLocal: Long
        synchronized(this) {
            // Obtain a local copy of the dirty flags for thread safety and clear them
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0L
        }
        val dtoLocal = dto
        val dtoDirty = dirtyFlagsLocal and 0x3L
        var noAndroidLink = false
        var subtitleVisible = false
        var descriptionVisible = false
        var distanceVisible = false
        var durationVisible = false
        var priceVisible = false
        var nameString: String? = null
        var descriptionString: String? = null
        var distanceString: String? = null
        var durationString: String? = null
        var priceString: String? = null
        var subtitleString: String? = null
        var carSeatsValueLeftValue: Int? = null
        var carSeatsValueRightValue: Int? = null

        if (dtoDirty != 0L) {
            var hasAndroidLink = false
            // With a null dto, every string and seat count stays null and hasAndroidLink stays
            // false.
            if (dtoLocal != null) {
                subtitleString = dtoLocal.features
                descriptionString = dtoLocal.routeText
                distanceString = dtoLocal.estimatedPriceText
                durationString = dtoLocal.category
                nameString = dtoLocal.title
                carSeatsValueLeftValue = dtoLocal.seatsLeft
                priceString = dtoLocal.travelClassText
                val dtoOfferProductBookingDeepLinkAndroid =
                    dtoLocal.offer?.product?.bookingDeepLink?.android
                // The safe-call chain yields null if offer, product, bookingDeepLink or android is
                // null, so any missing link counts as no Android link.
                hasAndroidLink = dtoOfferProductBookingDeepLinkAndroid != null
                carSeatsValueRightValue = dtoLocal.seatsOffered
            }
            val subtitleLength = subtitleString?.length ?: 0
            val descriptionLength = descriptionString?.length ?: 0
            val distanceLength = distanceString?.length ?: 0
            val durationLength = durationString?.length ?: 0
            val priceLength = priceString?.length ?: 0
            noAndroidLink = !hasAndroidLink
            if (dtoDirty != 0L) {
                // Records 0x8 when there is no Android link and 0x4 when there is one; only 0x8 is
                // read afterwards, by nameHasText.
                dirtyFlagsLocal = if (noAndroidLink) {
                    dirtyFlagsLocal or 0x8L
                } else {
                    dirtyFlagsLocal or 0x4L
                }
            }
            // A null string and an empty string both give length 0, so either one leaves the
            // view's visibility flag false.
            subtitleVisible = subtitleLength > 0
            descriptionVisible = descriptionLength > 0
            distanceVisible = distanceLength > 0
            durationVisible = durationLength > 0
            priceVisible = priceLength > 0
        }
        // Example: a title of "Taxi" with no Android link sets 0x8, so nameHasText and nameVisible
        // are both true. With a link, 0x4 is set instead, so the name's flag is false even though
        // its text is still written.
        val nameHasText = (dirtyFlagsLocal and 0x8L) != 0L && (nameString?.length ?: 0) > 0
        val changed = dirtyFlagsLocal and 0x3L
        // The title is only shown when the product has no Android booking deep link
        val nameVisible = if (changed != 0L) noAndroidLink && nameHasText else false
        // When neither 0x1 nor 0x2 was set, the pass touches no view.
        if (changed != 0L) {
            BindingAdapters.setTextIfChanged(nameView, nameString)
            BindingAdapters.setVisible(nameView, nameVisible)
            BindingAdapters.setTextIfChanged(subtitleView, subtitleString)
            BindingAdapters.setVisible(subtitleView, subtitleVisible)
            // Receives seatsLeft and then seatsOffered; both are null when dto is null.
            carSeatsView.setSeatCounts(carSeatsValueLeftValue, carSeatsValueRightValue)
            BindingAdapters.setTextIfChanged(priceView, priceString)
            BindingAdapters.setVisible(priceView, priceVisible)
            // driverView and vehicleView receive the whole dto, which may be null.
            driverView.setData(dtoLocal)
            BindingAdapters.setTextIfChanged(durationView, durationString)
            BindingAdapters.setVisible(durationView, durationVisible)
            BindingAdapters.setTextIfChanged(distanceView, distanceString)
            BindingAdapters.setVisible(distanceView, distanceVisible)
            BindingAdapters.setTextIfChanged(descriptionView, descriptionString)
            BindingAdapters.setVisible(descriptionView, descriptionVisible)
            vehicleView.setDto(dtoLocal)
        }
    }
}
