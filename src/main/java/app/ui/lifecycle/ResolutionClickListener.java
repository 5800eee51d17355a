package app.ui.lifecycle;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import io.sentry.android.core.SentryLogcatAdapter;

import ui.text.callback.PickerCallback;
import ui.text.control.PickerController;
import ui.text.watch.CountryPicker;
import ui.text.watch.PickerEvent;
import ui.text.watch.PickerSelection;

/**
 * Listens for two kinds of tap events:
 *
 * <ul>
 *   <li>The resolution button added by {@link CachedStore#showErrorView}. In that flow,
 *       {@code target} stores the {@link Context} and {@code payload} stores the resolution
 *       {@link Intent}.</li>
 *   <li>A selection in a {@link CountryPicker}. In that flow, {@code payload} stores the
 *       {@link PickerEvent} and {@code target} stores the {@link PickerSelection} that was
 *       tapped.</li>
 * </ul>
 */
public final class ResolutionClickListener implements View.OnClickListener {
    /**
     * 0 is the resolution-intent flow and any other value is the picker flow; the value decides
     * how payload and target are cast.
     */
    public final int kind;
    public final Object payload;
    public final Object target;

    public ResolutionClickListener(Context context, Intent intent) {
        kind = 0;
        this.target = context;
        this.payload = intent;
    }

    public ResolutionClickListener(PickerEvent event, PickerSelection selection) {
        kind = 1;
        this.payload = event;
        this.target = selection;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // If no activity can handle the intent, the error is logged and the click has no
                // other effect.
                try {
                    ((Context) target).startActivity((Intent) payload);
                } catch (ActivityNotFoundException e) {
                    SentryLogcatAdapter.e("DeferredLifecycleHelper", "Failed to start resolution intent", e);
                }
                return;
            }
            // Any kind other than 0 takes the picker path.
            default: {
                this.handleMenuItemClick((PickerEvent) this.payload, (PickerSelection) this.target);
                return;
            }
        }
    }

    private void handleMenuItemClick(PickerEvent event, PickerSelection selection) {

        CountryPicker picker = (CountryPicker) event.source.picker;

        PickerCallback callback = picker.callback;
        // Without a callback the tap does nothing: the dialog stays open and the picker state is
        // kept.
        if (callback != null) {

            // The callback is notified before the controller is released and the dialog is
            // dismissed.
            callback.onSelected(selection);

            PickerController controller = picker.controller;
            if (controller != null) {
                controller.release();
            }

            Dialog dialog = picker.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }

            // Cleanup
            picker.dialog = null;
            // The pending coordinates are reset to 0 along with dropping the dialog and the
            // controller.
            picker.controller = null;
            picker.pendingX = 0;
            picker.pendingY = 0;
        }
    }
}
