/*
 * Gives each thread its own first value for a ThreadLocal, chosen by kind, so mutable objects such
 * as SimpleDateFormat, Random and StringBuilder are created separately on each thread.
 */
package app.booking.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

import app.ui.screens.SharedUi;
import app.dates.Presenter;
import app.dispatch.LoadedState;

public final class ThreadLocalDefaults extends ThreadLocal {
    public final int kind;

    public ThreadLocalDefaults(int i) {
        this.kind = i;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                // The main thread gets the shared main-looper instance, another thread with a
                // Looper gets a new ApplicationComponent on a Handler for that Looper, and a
                // thread without a Looper gets null.
                return Looper.myLooper() == Looper.getMainLooper() ? BookingUtilsKt.getMainLooperInstance() : Looper.myLooper() != null ? new ApplicationComponent(new Handler(Looper.myLooper())) : null;
            case 1:
                return new Random();
            case 2:
                return 0L;
            case 3:
                DateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                // Strict parsing rejects out-of-range fields such as day 32 instead of rolling
                // them into the next month; the fixed zone and US locale keep names and times the
                // same on every device.
                dateFormat.setLenient(false);
                dateFormat.setTimeZone(Presenter.gmt);
                return dateFormat;
            case 4:
                return Boolean.FALSE;
            case 5:
                // Each thread starts with a builder already holding a fixed prefix.
                return new StringBuilder("Picasso-");
            case 6:
                Object companion = LoadedState.Companion;
                Choreographer choreographer = Choreographer.getInstance();
                Looper myLooper = Looper.myLooper();
                if (myLooper != null) {
                    // createAsync gives a Handler whose messages are not held back by
                    // synchronization barriers; without a Looper this kind throws, unlike kind 0.
                    Handler handler = Handler.createAsync(myLooper);
                    LoadedState loadedState = new LoadedState(choreographer, handler);
                    return SharedUi.plusContext(loadedState, loadedState.dispatcher);
                }
                throw new IllegalStateException("no Looper on this thread".toString());
            case 7:
                return new SimpleDateFormat("yyyy:MM:dd", Locale.US);
            case 8:
                return new SimpleDateFormat("HH:mm:ss", Locale.US);
            default:
                return new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US);
        }
    }
}
