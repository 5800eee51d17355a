/*
 * Fetches one TSP from the remote store by its saved id and turns its user-connection state into a
 * UserConnectionStateUI, which it posts to the view model's uiState. Texts, colors and the call
 * button come from view-model data (current MSP, token) plus Android resources. currentMsp should
 * be set before run; otherwise MSP titles and the hotline fall back to empty strings. Each known
 * state picks its own text set, color and button, and any other or missing state yields the empty
 * UI.
 */
package app.connection

import app.store3.DataSource
import app.store3.GroupedStoreKey
import androidx.core.content.ContextCompat as ColorCompat
import app.strings.ResourceStrings
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.biz.api.msc.model.Tsp
import com.quavatra.biz.api.msc.model.TspUserConnection

class BuildConnectionStateCoroutine(
    private val viewModel: ConnectionViewModel,
    private val savedTspId: String?
) {
    suspend fun run() {
        // With no saved id nothing is fetched and uiState keeps its previous value; a null fetch
        // result is likewise ignored by the check below.
        val tsp = if (savedTspId != null) {
            // The result is cast to Tsp?, so a null result passes, but a non-null value of another
            // type would throw ClassCastException.
            viewModel.tspProvider.store.fetchSingle(
                GroupedStoreKey(null, savedTspId),
                DataSource.Remote
            ) as Tsp?
        } else return

        if (tsp != null) {
            val authToken = viewModel.tokenProvider.A()
            val bizUrl = FlavorConfig.get().webservice.bizURL
            // Example: a logoFileReference of "abc" gives "<bizURL>/files/abc"; a null reference
            // leaves logoUrl null, so no logo URL is passed on.
            val logoFileUrl = tsp.logoFileReference?.let { "$bizUrl/files/$it" }
            val connectionStateUi = tsp.userConnection?.state
            // orEmpty turns a missing MSP or title into "", so the format arguments below are
            // never null.
            val mspTitle = viewModel.currentMsp?.title.orEmpty()
            val tspTitle = tsp.title.orEmpty()
            val mspPhone = viewModel.currentMsp?.supportHotline.orEmpty()
            val tspPhone = tsp.supportHotline.orEmpty()

            val connectionStateUiState = when (connectionStateUi) {
                TspUserConnection.State.PENDING -> {
                    // PENDING only raises loadingState and posts an empty UI with no text or
                    // button.
                    viewModel.loadingState.postValue(true)
                    UserConnectionStateUI()
                }
                TspUserConnection.State.CONNECTED -> {
                    // The !! calls require ResourceStrings.resources and appContext to be set
                    // before run, else this throws NullPointerException.
                    UserConnectionStateUI(
                        headerText = ResourceStrings.resources!!.getString(2131888826),
                        headerTextColor = ColorCompat.getColor(
                            ResourceStrings.appContext!!,
                            2131034328
                        ),
                        subText = ResourceStrings.resources!!.getString(2131888822, tspTitle, mspTitle),
                        callButton = viewModel.createActionButton(
                            label = ResourceStrings.resources!!.getString(2131886303, mspTitle),
                            hotlineNumber = mspPhone
                        ),
                        supportHotline = mspPhone,
                        token = authToken,
                        showRefreshHint = true,
                        logoUrl = logoFileUrl
                    )
                }
                TspUserConnection.State.REJECTED -> {
                    UserConnectionStateUI(
                        headerText = ResourceStrings.resources!!.getString(2131888827),
                        headerTextColor = ColorCompat.getColor(
                            ResourceStrings.appContext!!,
                            2131034328
                        ),
                        subText = ResourceStrings.resources!!.getString(2131888823, tspTitle, mspTitle),
                        callButton = viewModel.createActionButton(
                            label = ResourceStrings.resources!!.getString(2131886303, mspTitle),
                            hotlineNumber = mspPhone
                        ),
                        supportHotline = mspPhone,
                        token = authToken,
                        showRefreshHint = true,
                        logoUrl = logoFileUrl
                    )
                }
                // Unlike CONNECTED and REJECTED, BLOCKED uses the TSP's hotline, a label without
                // arguments, and the TSP title for both format arguments.
                TspUserConnection.State.BLOCKED -> {
                    UserConnectionStateUI(
                        headerText = ResourceStrings.resources!!.getString(2131888828),
                        headerTextColor = ColorCompat.getColor(
                            ResourceStrings.appContext!!,
                            2131034328
                        ),
                        subText = ResourceStrings.resources!!.getString(2131888824, tspTitle, tspTitle),
                        callButton = viewModel.createActionButton(
                            label = ResourceStrings.resources!!.getString(2131886792),
                            hotlineNumber = tspPhone
                        ),
                        supportHotline = tspPhone,
                        token = authToken,
                        showRefreshHint = true,
                        logoUrl = logoFileUrl
                    )
                }
                // REQUESTED shows the loading indicator with its own header color and has no call
                // button or refresh hint.
                TspUserConnection.State.REQUESTED -> {
                    UserConnectionStateUI(
                        headerText = ResourceStrings.resources!!.getString(2131888829, tspTitle),
                        headerTextColor = ColorCompat.getColor(
                            ResourceStrings.appContext!!,
                            2131034241
                        ),
                        subText = ResourceStrings.resources!!.getString(2131888825, tspTitle, tspTitle),
                        showLoadingIndicator = true,
                        token = authToken,
                        logoUrl = logoFileUrl
                    )
                }
                else -> {
                    // Reached for a null state, such as a TSP without userConnection, and for any
                    // other enum value.
                    UserConnectionStateUI()
                }
            }

            // postValue may be called off the main thread; if several values are posted before
            // delivery, only the last is dispatched.
            viewModel.uiState.postValue(connectionStateUiState)
        }
    }
}
