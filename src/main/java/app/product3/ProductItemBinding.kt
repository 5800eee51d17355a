/*
 * Binds a product row layout of thirteen views to a RoomInfo state. setState and invalidateAll set
 * dirty bits and request a rebind. executeBindings then reads and clears those bits under a lock,
 * derives texts and visibility flags from the state and its offer, and pushes them into the views.
 * The two action buttons use this binding as their click handler, and onBindingClick routes by
 * source id to the state's onSelect or onDismiss. The state field is read both at bind time and at
 * click time, so a click acts on whatever state is current then.
 */
package app.product3

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.booking3.BookingPage
import app.booking3.BookingUtils
import app.booking5.OfferSummary
import app.booking5.RoomInfo
import app.ui.event.ProductSelection2
import app.ui.screens.BindingAdapters
import callback.BindingClickHandler
import callback.BookingActionListener
import com.quavatra.android.fluidhub.ui.feature.product.custom.VehicleView
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.FluidGoButton
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.imageslider.ImageSlider

class ProductItemBinding(
    root: View,
) : ViewDataBinding(null, root, 0), BindingClickHandler {
    /**
     * Bit 1 is set by setState and bit 2 by invalidateAll. Starting at -1 sets every bit, so the
     * first executeBindings does the full bind. executeBindings tests only the mask 3.
     */
    var mDirtyFlags: Long = -1

    val mboundView0: LinearLayout

    val mboundView1: TextView

    val mboundView10: TextView

    val mboundView11: FluidGoButton

    val mboundView12: FluidGoButton

    val mboundView2: VehicleView

    val mboundView3: ImageSlider

    val mboundView4: HorizontalScrollView

    val mboundView5: ImageView

    val mboundView6: TextView

    val mboundView7: ImageView

    val mboundView8: TextView

    val mboundView9: TextView

    @JvmField
    var state: RoomInfo? = null

    val mCallback19: BookingActionListener

    val mCallback20: BookingActionListener

    init {
        // Collects the layout's 13 views by index 0 to 12. Each cast below assumes the layout
        // places that view type at that index; otherwise the cast throws.
        val objs = mapBindings(null, root, 13, null, null)
        mboundView11 = objs[11] as FluidGoButton
        mboundView0 = objs[0] as LinearLayout
        mboundView11.setTag(null)
        mboundView1 = objs[1] as TextView
        mboundView1.setTag(null)
        mboundView10 = objs[10] as TextView
        mboundView10.setTag(null)
        mboundView12 = objs[12] as FluidGoButton
        mboundView12.setTag(null)
        mboundView2 = objs[2] as VehicleView
        mboundView2.setTag(null)
        mboundView3 = objs[3] as ImageSlider
        mboundView3.setTag(null)
        mboundView4 = objs[4] as HorizontalScrollView
        mboundView4.setTag(null)
        mboundView5 = objs[5] as ImageView
        mboundView5.setTag(null)
        mboundView6 = objs[6] as TextView
        mboundView6.setTag(null)
        mboundView7 = objs[7] as ImageView
        mboundView7.setTag(null)
        mboundView8 = objs[8] as TextView
        mboundView8.setTag(null)
        mboundView9 = objs[9] as TextView
        mboundView9.setTag(null)
        mboundView0.setTag(null)
        setRootTag(root)
        // The listeners are built with 2 and 1, which match the dismiss and select cases of
        // onBindingClick. executeBindings gives mCallback20 to the details button and mCallback19
        // to the book button.
        mCallback19 = BookingActionListener(2, 0, this)
        mCallback20 = BookingActionListener(1, 0, this)
        // Marks the binding dirty so the first rebind fills every view.
        invalidateAll()
    }

    override fun onBindingClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                // A click does nothing when no state is bound, or (case 1) when the offer has no
                // product.
                val callbackState = state ?: return
                val product = callbackState.offer.offer?.product ?: return
                val callbackOnSelect = callbackState.onSelect
                val onSelectDto = ProductSelection2(product)
                callbackOnSelect(onSelectDto)
            }
            2 -> {
                val callbackState = state ?: return
                val callbackOnDismiss = callbackState.onDismiss
                callbackOnDismiss.invoke()
            }
            else -> Unit
        }
    }

    override fun executeBindings() {
        val mutableDirtyFlags: Long
        // The flags are copied and cleared under the same lock that setState and invalidateAll
        // use. A change that arrives during the bind sets a fresh bit and causes another pass, so
        // it is not lost.
        synchronized(this) {
            mutableDirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val mState = state

        var offer: OfferSummary? = null
        var onNavigateToProductDetail: ((Any?) -> Unit)? = null
        var buttonTitle: String? = null
        var bookButtonText: String? = null
        var capacityText: String? = null
        var imagesData: Array<ByteArray>? = null
        var titleText: String? = null
        var descriptionText: String? = null
        var subtitleText: String? = null
        var wheelchairAccessible = false
        var detailsButtonVisibility = false
        var bookButtonVisibility = false
        var featuresVisibility = false
        var capacityVisibility = false
        var imagesVisibility = false
        var titleVisibility = false
        var subtitleVisibility = false
        var descriptionVisibility = false
        // With no state bound, every text stays null and every flag stays false, so the views
        // below receive nulls and all optional views are hidden.
        if ((mutableDirtyFlags and 3L) != 0L) {

            if (mState != null) {
                offer = mState.offer
                wheelchairAccessible = mState.product?.roomDetails?.wheelchairAccessible ?: false
                onNavigateToProductDetail = mState.onSelect
                buttonTitle = mState.subtitle
                bookButtonText = mState.title
                // The details button is shown for rental-period products or unselected products with an identifier
                detailsButtonVisibility = if (!BookingUtils.hasProductReference(mState.product)) {
                    if (mState.product?.let { BookingUtils.getSelectionStep(it) } != BookingPage.RENTAL_PERIOD) {
                        mState.product?.selection == null && mState.product?.identifier != null
                    } else {
                        true
                    }
                } else {
                    false
                }
                capacityText = mState.capacityText
                // Returns true when the product has a reference or a selection exists. Otherwise the
                // button is shown only when an Android deep link exists.
                bookButtonVisibility = if (!BookingUtils.hasProductReference(mState.product)) {
                    if (mState.product?.selection == null) {
                        mState.product?.bookingDeepLink?.android != null
                    } else {
                        true
                    }
                } else {
                    true
                }
                // Example: a product that is not wheelchair accessible, with capacityText null,
                // gives false and hides the whole features scroll view (view 4).
                featuresVisibility =
                    (mState.product?.roomDetails?.wheelchairAccessible ?: false) || mState.capacityText != null
            }
            if (offer != null) {
                imagesData = offer.productImages as Array<ByteArray>?
                titleText = offer.title
                descriptionText = offer.category
                subtitleText = offer.features
            }
            // Title, subtitle and description need a length above 0, so null or zero-length text
            // hides them. Capacity only needs to be non-null.
            capacityVisibility = capacityText != null
            imagesVisibility = imagesData != null
            titleVisibility = (titleText?.length ?: 0) > 0
            subtitleVisibility = (subtitleText?.length ?: 0) > 0
            descriptionVisibility = (descriptionText?.length ?: 0) > 0
        }
        if ((mutableDirtyFlags and 3L) != 0L) {
            BindingAdapters.setVisible(mboundView11, detailsButtonVisibility)
            // The details button is labelled with the state's subtitle and uses the listener built
            // with 1, the select case.
            FluidGoButton.bind(mboundView11, buttonTitle, null, null, mCallback20)

            TextViewBindingAdapter.setText(mboundView1, titleText)
            BindingAdapters.setVisible(mboundView1, titleVisibility)

            TextViewBindingAdapter.setText(mboundView10, subtitleText)
            BindingAdapters.setVisible(mboundView10, subtitleVisibility)

            BindingAdapters.setVisible(mboundView12, bookButtonVisibility)
            // The book button is labelled with the state's title, passes true as the third
            // argument, and uses the listener built with 2, the dismiss case.
            FluidGoButton.bind(mboundView12, bookButtonText, true, null, mCallback19)
            mboundView2.setDto(offer)
            mboundView2.navigationCallback = onNavigateToProductDetail

            BindingAdapters.setVisible(mboundView3, imagesVisibility)
            // The slider's callback is replaced only when onSelect is non-null, so a null keeps
            // the earlier callback. The vehicle view's field, by contrast, is overwritten with
            // null.
            onNavigateToProductDetail?.let { mboundView3.setNavigationCallback(it) }
            mboundView3.setImages(imagesData)

            BindingAdapters.setVisible(mboundView4, featuresVisibility)
            // Views 5 and 6 share the wheelchair flag, and views 7 and 8 share the capacity flag,
            // so each pair shows and hides together.
            BindingAdapters.setVisible(mboundView5, wheelchairAccessible)
            BindingAdapters.setVisible(mboundView6, wheelchairAccessible)
            BindingAdapters.setVisible(mboundView7, capacityVisibility)
            TextViewBindingAdapter.setText(mboundView8, capacityText)
            BindingAdapters.setVisible(mboundView8, capacityVisibility)
            TextViewBindingAdapter.setText(mboundView9, descriptionText)
            BindingAdapters.setVisible(mboundView9, descriptionVisibility)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Stays true from any setState or invalidateAll until the next executeBindings clears
            // the flags.
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns bit 2 instead of OR-ing it in, which drops a pending bit 1. Either bit
            // passes the mask 3 check, so the full bind still runs.
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // No observable fields are tracked, so field changes never trigger a rebind; only setState
        // and invalidateAll do.
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Variable id 10 is the state. Any other id is reported as not handled by returning false.
        if (10 == variableId) {
            setState(variable as RoomInfo?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    fun setState(
        state: RoomInfo?,
    ) {
        // The field is written before the dirty bit is set, so the bind that the bit triggers
        // reads the new state.
        this.state = state
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(10)
        super.requestRebind()
    }
}
