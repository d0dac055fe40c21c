/*
 * Flowable that keeps only the newest value under backpressure, hands each new subscriber the
 * current non-null value first, and skips emitting while nobody has subscribed.
 */
package app.callback;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Emitter;
import io.reactivex.Flowable;

public class LatestValue<T> {

	public Flowable<T> observable;
	public Emitter<T> emitter;
	public T value;
	
	public LatestValue() {
		initObservable();
	}
	
	private void initObservable() {
		observable = Flowable.create(e -> attachEmitter(e), BackpressureStrategy.LATEST);
	}
	
	private void attachEmitter(Emitter<T> emitter) {
		if (value != null)
			emitter.onNext(value);

		// Each subscription replaces the stored emitter, so only the newest subscriber gets later
		// values.
		this.emitter = emitter;
	}

	public T getValue()
	{
		return value;
	}

	public Flowable<T> getObservable() {
		return observable;
	}

	public void setValue(T value) {
		this.value = value;
		
		if (emitter != null)
			emitter.onNext(value);
	}
}
