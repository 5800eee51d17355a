package app.viewmodel;

import Rk.G_2;

import app.booking6.RentalBaseViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

public final class StateViewModel extends RentalBaseViewModel {

    public final MutableLiveData loading = new MutableLiveData(Boolean.FALSE);

    public final MutableLiveData results = new MutableLiveData();

    @Override
    public final void onLoad() {
        // Runs TspSupportCoroutine in the view-model scope, so it is cancelled when this view
        // model is cleared.
        G_2.B(ViewModelKt.getViewModelScope(this), null, null, new TspSupportCoroutine(this, null), 3);
    }
}
