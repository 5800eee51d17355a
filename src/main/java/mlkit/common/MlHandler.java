/*
 * Process-wide singleton holding a handler on a dedicated thread named "MLHandler", built lazily
 * under LOCK on the first getInstance call. runInBackground hands a Callable to TaskExecutor
 * wrapped in a TaskRunnable together with a TaskCompletionSource, and returns that source's Task.
 */
package mlkit.common;

import android.os.HandlerThread;
import android.os.Looper;

import com.google.android.gms.internal.mlkit_common.zza;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

import runnables.TaskRunnable;

public final class MlHandler {
    public static final Object LOCK = new Object();
    public zza handler;
    public static MlHandler instance;

    public static MlHandler getInstance() {
        MlHandler mlHandler;
        synchronized (LOCK) {
            if (instance == null) {
                // The thread gets priority 9 and is started before getLooper, which needs a
                // running thread to produce its looper.
                HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
                handlerThread.start();
                Looper looper = handlerThread.getLooper();
                MlHandler mlHandler2 = new MlHandler();
                mlHandler2.handler = new zza(looper);
                instance = mlHandler2;
            }
            mlHandler = instance;
        }
        return mlHandler;
    }

    public static Task runInBackground(Callable callable) {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        TaskExecutor.INSTANCE.execute(new TaskRunnable(23, callable, taskCompletionSource));
        return taskCompletionSource.getTask();
    }
}
