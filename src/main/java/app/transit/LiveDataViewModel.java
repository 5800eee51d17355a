/*
 * View model that holds one untyped MutableLiveData for its observers.
 */
package app.transit;

import androidx.lifecycle.MutableLiveData;

import ui.state.BaseViewModel;

public final class LiveDataViewModel extends BaseViewModel {
    public final MutableLiveData liveData = new MutableLiveData();
}
