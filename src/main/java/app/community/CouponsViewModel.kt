package app.community

import R2.W0_2
import R2.i0_2
import Uk.d0_2
import Uk.e0_2
import app.auth3.AuthGateway
import ui.state.BaseViewModel
import app.connections.CouponApi
import com.quavatra.android.fluidhub.common.config.ConfigurationSchema
import app.repository.u_2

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

    val _errorMessage = Uk.o_2.c<String?>(null)
    val errorMessage = e0_2(_errorMessage)

    val _couponDetail = Uk.o_2.c<Any?>(null)
    val couponDetail = e0_2(_couponDetail)

    val _title = Uk.o_2.c("")
    val title = e0_2(_title)

    // Starts with empty paging data
    val _coupons = Uk.o_2.c(W0_2(Uk.l_2(i0_2(u_2.a), 1), W0_2.e, W0_2.f, R2.a_2.d))
    val coupons = e0_2(_coupons)

    val _isLoading = Uk.o_2.c(false)
    val isLoading = e0_2(_isLoading)

    val _isRefreshing = Uk.o_2.c(false)
    val isRefreshing = e0_2(_isRefreshing)

    val _downloadRequests = Uk.o_2.b(0, 0, null, 7)
    val downloadRequests = d0_2(_downloadRequests)

    val _flagResults = Uk.o_2.b(0, 0, null, 7)
    val flagResults = d0_2(_flagResults)

    fun setStatusMessage(code: Int?, description: String?) {
        // For example, 404 and "Not Found" give "404 Not Found". If either part is null, the
        // message becomes "" rather than null.
        _errorMessage.m(if (code != null && description != null) "$code $description" else "")
    }
}
