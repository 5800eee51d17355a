/*
 * Stateless singleton Observer whose four callbacks all do nothing, so any error or completion
 * passed to it is dropped.
 */
package app.rx;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

public enum EmptyObserver implements Observer {
    INSTANCE;

    @Override
    public final void onSubscribe(Disposable d) {

    }

    @Override
    public final void onNext(Object t) {

    }

    @Override
    public final void onError(Throwable e) {

    }

    @Override
    public final void onComplete() {

    }
}
