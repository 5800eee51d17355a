/*
 * Manages operations for one device address. The constructor immediately submits a TaskRunnable to
 * the executor and keeps its Future so that termination can cancel it. While the queue is open,
 * observe returns a CallbackObservable around each operation; once it is closed, observe returns
 * an error single. subscribe must run before disconnect, because disconnect disposes the stored
 * observer without a null check; disconnect then closes the queue with a DisconnectError.
 */
package app.tasks;

import bluetooth.AppStateProvider;

import bluetooth.ConnectionParams;

import callbacks.FailureCallback;

import core.ClientOperation;

import core.Logger;

import app.dispatch10.Dispatcher;

import errors.DisconnectError;

import errors.TerminalError;

import filter.Presenter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import observables.CallbackObservable;

import io.reactivex.Scheduler;

import reactive.TokenSingle;

public final class OperationQueue implements AppStateProvider, ProductListFilter {

    public final Dispatcher queue = new Dispatcher();

    public final Future task;

    public final ConnectionParams connectionParams;
    public final String macAddress;
    /**
     * Volatile so that the change made in terminateWith is visible to other threads; it only ever
     * goes from true to false.
     */
    public volatile boolean open = true;
    /**
     * Null while open; terminateWith sets it once and never replaces it, so every later observe
     * call receives the first error.
     */
    public TerminalError terminalError = null;
    public DelegatingObserver subscription;

    public OperationQueue(
            String macAddress,
            ConnectionParams connectionParams,
            ExecutorService executor,
            Scheduler lifecycle
    ) {
        this.macAddress = macAddress;
        this.connectionParams = connectionParams;
        this.task = executor.submit(new TaskRunnable(0, this, lifecycle, macAddress));
    }

    @Override
    public synchronized TokenSingle observe(final ClientOperation target) {
        // Checked under the same lock that terminateWith holds, so terminalError is non-null
        // whenever open is false.
        if (!open) {
            return TokenSingle.error(terminalError);
        }

        final FailureCallback wrapper = new FailureCallback(this, target, false, 7);

        return new CallbackObservable(wrapper, 4);
    }

    @Override
    public void disconnect() {
        subscription.dispose();
        subscription = null;
        terminateWith(new DisconnectError(macAddress, -1));
    }

    @Override
    public void subscribe() {
        DelegatingObserver observer = new DelegatingObserver(this, 0);
        connectionParams.source.subscribe(observer);
        subscription = observer;
    }

    /**
     * Terminate queue with an error and cancel its task. Marks queue as closed and it can not be reopened
     *
     * @param terminalError error returned to operations observed after termination
     */
    public synchronized void terminateWith(TerminalError terminalError) {
        // Only the first terminal error is kept; repeated calls, such as disconnect after an
        // earlier failure, return here without logging or cancelling again.
        if (this.terminalError != null) {
            return;
        }

        Logger.log(3, terminalError, "Connection operations queue to be terminated (%s)", Presenter.formatAddress(this.macAddress));

        this.open = false;
        this.terminalError = terminalError;

        // Passing true lets a task that is already running be interrupted, not only unscheduled.
        this.task.cancel(true);
    }
}
