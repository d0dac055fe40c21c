package app.callback;

import m.d.b_2;
import m.d.k_2;
import m.d.l_2;

/**
 * Replays the current non-null value to a new subscriber. Only the latest subscriber's emitter is
 * kept for later values.
 */
public class LatestValue<T> {

	public l_2<T> observable;
	public k_2<T> emitter;
	public T value;
	
	public LatestValue() {
		initObservable();
	}
	
	private void initObservable() {
		observable = l_2.a(e -> attachEmitter(e), b_2.LATEST);
	}
	
	private void attachEmitter(k_2<T> emitter) {
		if (value != null)
			emitter.onNext(value);

		this.emitter = emitter;
	}

	public T getValue()
	{
		return value;
	}

	public l_2<T> getObservable() {
		return observable;
	}

	/**
	 * Before anyone subscribes, the value is only stored.
	 */
	public void setValue(T value) {
		this.value = value;
		
		if (emitter != null)
			emitter.onNext(value);
	}
}
