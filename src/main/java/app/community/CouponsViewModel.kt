package app.community

import androidx.paging.PagingData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.auth3.AuthGateway
import ui.state.BaseViewModel
import androidx.lifecycle.viewModelScope
import app.ui.event.UrlDestination
import kotlinx.coroutines.launch
import app.connections.CouponApi
import com.quavatra.android.fluidhub.common.config.ConfigurationSchema
import com.quavatra.biz.api.msc.model.Coupon
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * State and one-off events of the coupons screens.
 */
class CouponsViewModel(
    val communityConnectionsProvider: CouponApi,
    val tokenProvider: AuthGateway,
    val config: ConfigurationSchema
) : BaseViewModel() {

    /**
     * Reading this before it is first assigned throws UninitializedPropertyAccessException.
     */
    lateinit var currentId: String

    val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage = _errorMessage.asStateFlow()

    val _couponDetail = MutableStateFlow<Any?>(null)
    val couponDetail = _couponDetail.asStateFlow()

    val _title = MutableStateFlow("")
    val title = _title.asStateFlow()

    // Starts with empty paging data
    val _coupons = MutableStateFlow(PagingData.empty<Coupon>())
    val coupons = _coupons.asStateFlow()

    val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    val _isRefreshing = MutableStateFlow(false)
    val isRefreshing = _isRefreshing.asStateFlow()

    val _downloadRequests = MutableSharedFlow<Any?>()
    val downloadRequests = _downloadRequests.asSharedFlow()

    val _flagResults = MutableSharedFlow<Any?>()
    val flagResults = _flagResults.asSharedFlow()

    // Whether the coupon's terms are accepted on its detail; leaving the detail of a coupon with terms clears it
    // (CouponTermsAction).
    val consentFlow = MutableStateFlow(false)
    val givenConsent = consentFlow.asStateFlow()

    /** The detail's terms checkbox of the coupon [couponId]: [consent] given or withdrawn. */
    fun updateGivenConsent(couponId: String, consent: Boolean) {
        consentFlow.value = consent
    }

    /** Opens the coupon's terms at [url]. */
    fun onTermsOfServiceClicked(url: String) {
        postNavigation(UrlDestination(url = url))
    }

    /**
     * Redeems the coupon [couponId] of the community shown ([currentId]); the result goes to [flagResults] (the
     * screen then shows the redemption's success or error).
     */
    fun redeemCoupon(couponId: String) {
        viewModelScope.launch { CouponFlagUpdater(this@CouponsViewModel, currentId, couponId).run() }
    }

    fun setStatusMessage(code: Int?, description: String?) {
        // For example, 404 and "Not Found" give "404 Not Found". If either part is null, the
        // message becomes "" rather than null.
        _errorMessage.value = (if (code != null && description != null) "$code $description" else "")
    }
}
