package m6

import app.ui.helpers2.ComposeUtils

suspend fun ConsentViewModel.fetchMsp() {
    // Posts only when a cached Msp exists; otherwise mspLiveData stays unchanged.
    ComposeUtils.loadCached(mspProvider)?.also { msp ->
        mspLiveData.postValue(msp)
    }
}
