package app.billing;

import androidx.activity.result.ActivityResultLauncher;

import app.ui.event.EventTag;

import kotlin.coroutines.Continuation;

/**
 * Executes billing-related actions by launching an Activity result flow
 * and returning the outcome.
 */
public interface Exchanger {

    /**
     * Executes a billing flow using the provided event parameters and launcher.
     *
     * @param params   data describing the billing request
     * @param launcher Activity Result launcher used to start the billing flow
     * @param cont     continuation to receive the result
     * @return coroutine suspension result
     */
    Object execute(EventTag params,
                   ActivityResultLauncher launcher,
                   Continuation cont);
}
