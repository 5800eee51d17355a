package app.bluetooth3

import androidx.lifecycle.MutableLiveData

/** A LiveData event without a payload: observers are only told that it happened. */
class LiveDataEmptyEvent : MutableLiveData<Unit>() {
    /** Tells the observers that the event happened. */
    fun post() = postValue(Unit)
}
