package app.viewmodel;

import kotlin.coroutines.EmptyCoroutineContext;

import app.booking6.RentalBaseViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StateViewModel extends RentalBaseViewModel {

    public final MutableLiveData loading = new MutableLiveData(Boolean.FALSE);

    public final MutableLiveData results = new MutableLiveData();

    /**
     * The end-rental button's progress flag (FluidGoButton.bind's loading; loading above is its enabled flag): set by the
     * button's click (TripSettingsBinding) while the rental is being ended.
     */
    public final MutableLiveData enabled = new MutableLiveData(Boolean.FALSE);

    @Override
    public final void onLoad() {
        // Runs TspSupportCoroutine in the view-model scope, so it is cancelled when this view
        // model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TspSupportCoroutine(this));
    }
}
