/*
 * Posts the cached MSP, if any; when loadCached returns null, mspLiveData keeps its current value.
 */
package m6

suspend fun ConsentViewModel.fetchMsp() {
    mspProvider.loadCached()?.also { msp ->
        mspLiveData.postValue(msp)
    }
}
