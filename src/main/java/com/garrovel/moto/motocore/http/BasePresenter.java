package com.garrovel.moto.motocore.http;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs requests off the main thread and delivers results on it; the page disposes them when it
 * closes, so a late response never reaches a finished page.
 */
public class BasePresenter {
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @SuppressWarnings("unchecked")
    public void addDisposable(Observable observable, DisposableObserver observer) {
        // The cast holds because subscribeWith returns the observer passed in, which is a
        // DisposableObserver.
        compositeDisposable.add((DisposableObserver) observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    public void detachView() {
        // clear disposes the current requests but keeps the container usable, so requests can be
        // added again after detachView.
        compositeDisposable.clear();
    }
}
