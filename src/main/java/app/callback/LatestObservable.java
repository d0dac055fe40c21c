package app.callback;

import m.d.b0;

/**
 * Pushes values to the latest subscriber only. No value is replayed on subscription.
 */
public class LatestObservable<T> {

	public b0<T> observable;
	public m.d.k_2<T> emitter;
	public T value;
	
	public LatestObservable() {
		initObservable();
	}
	
	private void initObservable() {
		observable = b0.create(e -> emitter = e);
	}

	public T getValue()
	{
		return value;
	}

	public b0<T> getObservable() {
		return observable;
	}

	/**
	 * At least one subscription must exist first, because emitter is null until then.
	 */
	public void setValue(T value) {
		this.value = value;
		
		emitter.onNext(value);
	}
}
