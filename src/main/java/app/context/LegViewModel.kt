package app.context

import actionbutton.ActionButtonData
import androidx.lifecycle.MutableLiveData
import app.favorites.MspCache
import ui.state.BaseViewModel
import com.quavatra.biz.api.msc.model.Msp

class LegViewModel(val mspProvider: MspCache) : BaseViewModel() {
    /**
     * Null when the cached entry has no support hotline; loadSupportAlert sets it.
     */
    val supportAlert = MutableLiveData<ActionButtonData?>()

    val mspLoading = MutableLiveData<Boolean>()
    val mspError = MutableLiveData<Boolean>()
    val mspResult = MutableLiveData<Msp?>()
    private val pendingState = MutableLiveData<Any?>(null)
}
