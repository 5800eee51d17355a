/*
 * Binds a rental card's state to a button panel with a key action button, a FluidGo button, pin
 * title, pin value and note texts, a list of action buttons and a vehicle picture. setVariable
 * with id 2, or setButtonState, stores the state and sets dirty bit 1. executeBindings refreshes
 * every state-driven view when bit 1 or 2 is set. Only on bit 2, which is set on the first pass
 * and by invalidateAll, does it attach the fixed button text and the two click listeners and hide
 * the list's dividers. Both listeners call back into onClick, which routes by source id to the pin
 * section's actions.
 */
package app.ui.binding2

import androidx.databinding.adapters.TextViewBindingAdapter

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.ui.screens.BindingAdapters
import callbacks.BindingInterface
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.FluidGoButton
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.LoadingImageView
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.actionbutton.ActionButton
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.actionbutton.ActionButtonList
import listeners.BookingActionListener
import rental.card.dto.RentalActiveCardDto

class FluidGoDetailBinding private constructor(
    view: View,
    bindings: Array<Any?>,
) : ButtonPanelBinding(
    null,
    view,
    bindings[2] as ActionButton,
    bindings[6] as FluidGoButton,
    bindings[4] as LinearLayout,
    bindings[1] as LoadingImageView,
    bindings[3] as View,
), BindingInterface {

    /**
     * mapBindings fills 12 slots; the two views listed in sViewsWithIds land in slots 10 and 11,
     * which this class does not read.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 12, null, sViewsWithIds))

    private var dirtyFlags: Long = -1L
    private val labelText: TextView = bindings[5] as TextView
    private val valueText: TextView = bindings[7] as TextView
    private val noteText: TextView = bindings[8] as TextView
    private val actionButtons: ActionButtonList = bindings[9] as ActionButtonList
    /**
     * The listeners' source ids 1 and 2 decide what onClick runs: mCallback1 goes on the FluidGo
     * button and mCallback2 on the pin value text.
     */
    private val mCallback2: BookingActionListener
    private val mCallback1: BookingActionListener

    init {
        startButton.setTag(null)
        service.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        labelText.setTag(null)
        valueText.setTag(null)
        noteText.setTag(null)
        actionButtons.setTag(null)
        panel.setTag(null)
        refreshButton.setTag(null)
        separator4.setTag(null)
        setRootTag(view)
        mCallback2 = BookingActionListener(2, 2, this)
        mCallback1 = BookingActionListener(1, 2, this)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }


    override fun invalidateAll() {
        synchronized(this) {
            // Setting only bit 2 still rebinds the state views, because executeBindings treats bit
            // 1 and bit 2 alike for them, and it also reattaches the fixed listeners.
            this.dirtyFlags = 2L
        }
        requestRebind()
    }


    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }


    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val handled: Boolean
        // Only variable id 2 is accepted, and it goes through setButtonState so that both paths
        // mark the same dirty bit.
        if (2 == variableId) {
            this.setButtonState(variable as RentalActiveCardDto?)
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    override fun setButtonState(buttonState: RentalActiveCardDto?) {
        // The state is stored in the base class field that executeBindings reads.
        this.mButtonState = buttonState
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 1L
        }
        notifyPropertyChanged(2)
        requestRebind()
    }

    /**
     * Source 1 (the FluidGo button) runs the pin button action and source 2 (the pin value text)
     * runs the pin click action. With no state or no pin section a tap does nothing, and any other
     * id is ignored.
     */
    override fun onClick(sourceId: Int) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                this.mButtonState?.pinSection?.onPinClickAction?.invoke()
            }
        } else {
            this.mButtonState?.pinSection?.onPinButtonClickAction?.invoke()
        }
    }

    protected override fun executeBindings() {
        // Reading and clearing under the lock means a state set during binding marks a fresh bit
        // and gets its own pass.
        val flags = synchronized(this) {
            val pending = this.dirtyFlags
            this.dirtyFlags = 0L
            pending
        }

        val buttonState = this.mButtonState
        if ((flags and 3L) != 0L) {
            val vehicleImage = buttonState?.vehicleImage
            val vehicleImageUrl = buttonState?.vehicleImageUrl
            val pinSection = buttonState?.pinSection
            val pinTitle = pinSection?.pinTitle
            val pinButtonTitle = pinSection?.pinButtonTitle
            val pinDescription = pinSection?.pinDescription
            val pin = pinSection?.pin
            val hasPinSection = pinSection != null
            // the FluidGo button is offered only while there is a button title and no pin yet
            val showGoButton = pinButtonTitle != null && pin == null
            // the vehicle picture shows when an image url or image data is present
            val showLoadingView = (vehicleImageUrl?.length ?: 0) > 0 || vehicleImage != null

            // A pin section with a button title and no pin shows the FluidGo button and hides the
            // value text. Once a pin arrives, the button hides and the value text shows the pin.
            // With no pin section, the panel and separator4 are hidden.
            startButton.setData(buttonState?.keyActionButtonItem)
            BindingAdapters.setViewVisibility(service, showGoButton)
            service.setButtonText(pinButtonTitle)
            TextViewBindingAdapter.setText(labelText, pinTitle)
            BindingAdapters.setViewVisibility(labelText, pinTitle != null)
            TextViewBindingAdapter.setText(valueText, pin)
            BindingAdapters.setViewVisibility(valueText, pin != null)
            TextViewBindingAdapter.setText(noteText, pinDescription)
            BindingAdapters.setViewVisibility(noteText, pinDescription != null)
            actionButtons.setActionButtons(buttonState?.actionButtons)
            BindingAdapters.setViewVisibility(panel, hasPinSection)
            BindingAdapters.setViewVisibility(refreshButton, showLoadingView)
            vehicleImage?.let {
                refreshButton.setImageBitmap(BindingAdapters.decodeBitmap(it))
            } ?: LoadingImageView.loadImage(refreshButton, null)
            LoadingImageView.loadImage(refreshButton, vehicleImageUrl)
            BindingAdapters.setViewVisibility(separator4, hasPinSection)
        }

        if ((flags and 2L) != 0L) {
            // This setup runs only on bit 2, so the button text and listeners are attached once
            // per full invalidation, not on each state change.
            FluidGoButton.bind(service, service.resources.getString(2131886734), true, null, mCallback1)
            valueText.setOnClickListener(mCallback2)
            actionButtons.setActionButtonDividersVisible(false)
        }

    }

    companion object {

        /**
         * Maps view ids to binding slots for mapBindings; it is filled once when the class loads.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(2131296408, 10)
            sViewsWithIds.put(2131297241, 11)
        }
    }

}
