/*
 * Adapts one Observer to three different receivers, chosen by the kind code fixed at construction.
 * Kind 0 forwards each signal to the StateEmitter held by the PrioritizedTask that owns the target
 * TaskRunnable. Kind 1 turns signals into TripScreenContent items for a wrapped Observer. Any
 * other kind forwards to a PurchaseFlowCoroutine's downstream and its subscription holder. Each
 * callback re-reads kind and target and casts target on every call, so target must have the class
 * that kind implies or a ClassCastException follows.
 */
package app.tasks;

import api.ApiResponse;

import app.trip.ui2.TripScreenContent;

import disposables.SubscriptionHolder;

import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import io.reactivex.rxjava3.exceptions.CompositeException;

import org.reactivestreams.Subscription;

import app.repository.UiHelpers;

import operators.PurchaseFlowCoroutine;

import operators.StateEmitter;

import app.shared.util.SharedHelpers;

import io.reactivex.Observer;

public final class ForwardingSubscriber implements Observer {
    /**
     * Any value other than 0 or 1, including negatives, takes the default branch in every
     * callback.
     */
    public final int kind;
    public final Object target;

    public ForwardingSubscriber(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // io.reactivex.Observer
    public void onCompleted() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((StateEmitter) ((PrioritizedTask) ((TaskRunnable) obj).owner).subscriber).complete();
                return;
            case 1:
                ((Observer) obj).onCompleted();
                return;
            default:
                ((PurchaseFlowCoroutine) obj).downstream.onCompleted();
                return;
        }
    }

    @Override // io.reactivex.Observer
    public void onSubscribe(Subscription subscription) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                StateEmitter stateEmitter = (StateEmitter) ((PrioritizedTask) ((TaskRunnable) obj).owner).subscriber;
                // Kind 0 stores the subscription into the emitter through SubscriptionHelper
                // rather than passing it to an observer.
                SubscriptionHelper.set(stateEmitter, subscription);
                return;
            case 1:
                ((Observer) obj).onSubscribe(subscription);
                return;
            default:
                SubscriptionHolder subscriptionHolder = ((PurchaseFlowCoroutine) obj).holder;
                SubscriptionHelper.set(subscriptionHolder, subscription);
                return;
        }
    }

    @Override // io.reactivex.Observer
    public void onError(Throwable error) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                StateEmitter stateEmitter = (StateEmitter) ((PrioritizedTask) ((TaskRunnable) obj).owner).subscriber;
                stateEmitter.fail(error);
                return;
            case 1:
                Observer observer = (Observer) obj;
                // Kind 1 never forwards the error itself: a non-null error becomes a
                // TripScreenContent(0) item followed by completion, so the wrapped observer sees a
                // normal item.
                try {
                    if (error == null) {
                        // A null error becomes a NullPointerException, which the catch below
                        // delivers through onError.
                        throw new NullPointerException("error == null");
                    }
                    observer.onNext(new TripScreenContent(0));
                } catch (Throwable deliveryError) {
                    // If delivering the item fails, that failure goes to onError and completion is
                    // skipped.
                    try {
                        observer.onError(deliveryError);
                        return;
                    } catch (Throwable handlerError) {
                        // When onError itself throws, the handler failure goes first to
                        // UiHelpers.rethrowFatal and, if that returns, both failures are reported
                        // together in a CompositeException.
                        UiHelpers.rethrowFatal(handlerError);
                        SharedHelpers.reportUndeliverable(new CompositeException(deliveryError, handlerError));
                        return;
                    }
                }
                // Reached only when the item was delivered without throwing.
                observer.onCompleted();
                return;
            default:
                ((PurchaseFlowCoroutine) obj).downstream.onError(error);
                return;
        }
    }

    @Override // io.reactivex.Observer
    public void onNext(Object value) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                StateEmitter stateEmitter = (StateEmitter) ((PrioritizedTask) ((TaskRunnable) obj).owner).subscriber;
                stateEmitter.emit(value);
                return;
            case 1:
                // Kind 1 casts each item to ApiResponse, so any other item type throws
                // ClassCastException here.
                ApiResponse apiResponse = (ApiResponse) value;
                // The response's contents are not read; any non-null response becomes
                // TripScreenContent(0).
                if (apiResponse != null) {
                    ((Observer) obj).onNext(new TripScreenContent(0));
                    return;
                }
                // A null item throws to the caller of onNext instead of reaching the wrapped
                // observer's onError.
                throw new NullPointerException("response == null");
            default:
                ((PurchaseFlowCoroutine) obj).downstream.onNext(value);
                return;
        }
    }
}
