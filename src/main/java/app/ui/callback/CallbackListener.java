/*
 * Four callbacks: a SituationDto result, cancel, dismiss, and a request carrying a LatLng2.
 */
package app.ui.callback;

import app.geo.SituationDto;
import app.model.LatLng2;

public interface CallbackListener {

    void onResult(SituationDto location);

    void onCancel();

    void onDismiss();

    void onRequest(LatLng2 location);
}
