/*
 * Pushes each value given to setValue to the current subscriber. The emitter is assigned only on
 * subscription, and a later subscription replaces it, so setValue before any subscription throws
 * NullPointerException.
 */
package app.callback;

import io.reactivex.Observable;

public class LatestObservable<T> {

	public Observable<T> observable;
	public io.reactivex.Emitter<T> emitter;
	public T value;
	
	public LatestObservable() {
		initObservable();
	}
	
	private void initObservable() {
		observable = Observable.create(e -> emitter = e);
	}

	public T getValue()
	{
		return value;
	}

	public Observable<T> getObservable() {
		return observable;
	}

	public void setValue(T value) {
		this.value = value;
		
		emitter.onNext(value);
	}
}
