/*
 * Holds the LiveData a consent screen observes. The fetchByKey and fetchMsp extensions fill the
 * consent, loading and MSP values from the user and MSP providers.
 */
package m6

import app.billing.result.UserProvider
import app.favorites.MspCache
import ui.state.BaseViewModel
import androidx.lifecycle.MutableLiveData
import com.quavatra.biz.api.msc.model.Msp
import com.quavatra.biz.api.msc.model.UserConsents

abstract class ConsentViewModel(
    val userProvider: UserProvider,
    val mspProvider: MspCache,
) : BaseViewModel() {

    val mspLiveData = MutableLiveData<Msp>()
    val errorLiveData = MutableLiveData<TrackProgress>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val consentsLiveData = MutableLiveData<UserConsents>()
    val statusLiveData = MutableLiveData<ConsentViewModelState>()
    val resultLiveData = MutableLiveData<UpdateUserResultState>()
    val eventLiveData = MutableLiveData<Event<Any>>()

    /**
     * Before any consents are posted, this falls back to an all-null UserConsents, so readers
     * never get null.
     */
    val userConsents: UserConsents
        get() = consentsLiveData.value ?: UserConsents(null, null, null)
}
