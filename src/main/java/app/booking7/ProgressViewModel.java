/*
 * Builds an action button description whose action receives the view model scope and two
 * CooldownStarter objects. As soon as the view model exists, it starts a CooldownCoroutine in the
 * view model scope and keeps the job so onCleared can cancel it.
 */
package app.booking7;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.booking6.RentalBaseViewModel;
import actionbutton.ActionButtonData;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class ProgressViewModel extends RentalBaseViewModel {
    /**
     * Static, so one value is shared by every instance and outlives any single view model.
     */
    public static Long lastTimestamp = null;
    public final MutableLiveData liveData2 = new MutableLiveData();
    public final ActionButtonData placeholder;
    public Job loadJob;

    public ProgressViewModel() {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        CooldownStarter cooldownStarter = new CooldownStarter(this, 0);
        CooldownStarter cooldownStarter2 = new CooldownStarter(this, 1);
        Integer textRes = 2131886731;
        this.placeholder = new ActionButtonData(2131165647, textRes, textRes, null, null, new KeyButtonAction(this, cooldownStarter, scope, cooldownStarter2));
        // cancel any running job before starting a new one
        Job job3 = this.loadJob;
        if (job3 != null) {
            job3.cancel(null);
        }
        // CoroutineStart.DEFAULT schedules the coroutine at once on the scope's dispatcher, so
        // loading begins during construction.
        this.loadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CooldownCoroutine(this, null));
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        Job job3 = this.loadJob;
        if (job3 != null) {
            job3.cancel(null);
        }
    }
}
