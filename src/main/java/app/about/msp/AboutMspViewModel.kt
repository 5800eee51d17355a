/*
 * Holds the UI state for the MSP about screen. It starts from a placeholder, then replaces it once
 * with data built from the cached MSP record. The content class observes this state and finishes
 * when it becomes null.
 */
package app.about.msp

import app.core.AppContext
import app.favorites.MspCache
import app.mode.ProviderUiData
import app.mode.ServiceMode
import ui.state.BaseViewModel
import androidx.lifecycle.viewModelScope
import com.quavatra.android.fluidhub.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class AboutMspViewModel(
    private val mspProvider: MspCache,
) : BaseViewModel() {

    /**
     * The initial value is a non-null placeholder with an empty header, so the screen renders
     * instead of closing while the load is still running.
     */
    private val uiState = MutableStateFlow<ProviderUiData?>(
        value = ProviderUiData(type = ServiceMode.MSP, title = null, header = "", description = null)
    )
    val uiStateFlow = uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // When loadCached returns null, the run block is skipped and data is null, which makes
            // the content close the activity.
            val data = mspProvider.loadCached()?.run {
                ProviderUiData(
                    type = ServiceMode.MSP,
                    title = AppContext.context.getString(R.string.app_name),
                    header = AppContext.context.getString(R.string.copyright, AppContext.context.getString(R.string.app_name)),
                    drawableResId = R.drawable.app_logo,
                    supportHotline = supportHotline,
                    supportEmail = supportEmail,
                    websiteUrl = websiteUrl,
                    supportUrl = supportUrl,
                    termsOfServiceUrl = termsOfServiceUrl,
                    privacyPolicyUrl = privacyPolicyUrl,
                    legalNoticeUrl = legalNoticeUrl,
                    description = description,
                )
            }
            uiState.value = data
        }
    }
}
