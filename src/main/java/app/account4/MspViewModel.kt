/*
 * View model that, on creation, loads the cached Msp in its own scope and posts it to mspLiveData;
 * a null cache leaves it unset.
 */
package app.account4

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavatra.biz.api.msc.model.Msp
import app.favorites.MspCache
import ui.state.BaseViewModel
import kotlinx.coroutines.launch

class MspViewModel(
    val mspProvider: MspCache
) : BaseViewModel() {

    val mspLiveData = MutableLiveData<Msp>()

    init {
        viewModelScope.launch {
            mspProvider.loadCached()?.let {
                mspLiveData.value = it
            }
        }
    }
}
