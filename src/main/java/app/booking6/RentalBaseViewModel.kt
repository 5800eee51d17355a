/*
 * Gives booking view models shared BookingView behaviour on top of BaseViewModel. The static load
 * stores a product id and optional name and then calls the overridable onLoad hook, so subclasses
 * start their work with both fields already set. getName returns the stored id and getCode the
 * stored name. The note and title setters turn a string into navigation events. openSearch
 * forwards a Search event built from the id. The two lateinit providers must be assigned before
 * getStatus or any status check runs, or the property access throws.
 */
package app.booking6

import androidx.lifecycle.MutableLiveData
import app.favorites.RentalBookingChecker
import app.favorites.TspRepository
import app.ui.event.OpenProfile
import app.ui.event.OpenUrl
import app.ui.event.Search
import ui.state.BaseViewModel
import ui.state.EventForwarder
import com.quavatra.biz.api.msc.model.PriveRex

abstract class RentalBaseViewModel : BaseViewModel(), BookingView {

    lateinit var rentalProvider: RentalBookingChecker
    lateinit var bookingProvider: TspRepository
    private var productId: String? = null
    private var productName: String? = null
    val liveData: MutableLiveData<Any> = MutableLiveData()


    companion object {
        @JvmStatic
        fun load(instance: RentalBaseViewModel, id: String, name: String? = null) {
            // Both fields are written before onLoad runs, so an override can read them; omitting
            // name resets any earlier name to null.
            instance.productId = id
            instance.productName = name
            instance.onLoad()
        }
    }

    //OVERRIDE
    override fun getName(): String? {
        return productId
    }

    override fun getCode(): String? {
        return productName
    }

    override fun getProduct(): PriveRex? {
        // Always null at this level; a subclass must override it to expose a product.
        return null
    }

    override fun getStatus(): RentalBookingChecker {
        return rentalProvider
    }

    // The support actions (RentalMessageAction): a note is the provider's support hotline to call (as every
    // hotline action posts OpenProfile), a title the support page's URL (the support action's supportUrl).
    override fun setNote(s: String) {
        postNavigation(OpenProfile(s))
    }

    override fun setTitle(s: String) {
        postNavigation(OpenUrl(s))
    }

    override fun openSearch() {
        // Nothing is posted when no id has been loaded, because getName then returns null.
        getName()?.let {
            EventForwarder(this, 0).invoke(Search(it))
        }
    }

    open fun onLoad() {
    }
}
