/*
 * Pair of schedulers that Action2 passes to ThreadUtils.runOnSchedulers, where the trigger is
 * emitted on subscribeOn while the action itself, and so its callback, runs on observeOn.
 */
package app.callback;

import app.callback.ThreadUtils.Scheduler;

public class ThreadPolicy {

	public Scheduler subscribeOn;
	public Scheduler observeOn;

	public ThreadPolicy(Scheduler subscribeOn, Scheduler observeOn) {
		this.subscribeOn = subscribeOn;
		this.observeOn = observeOn;
	}

	public Scheduler getObserveOn() {
		return observeOn;
	}

	public Scheduler getSubscribeOn() {
		return subscribeOn;
	}

	public void setObserveOn(Scheduler observeOn) {
		this.observeOn = observeOn;
	}

	public void setSubscribeOn(Scheduler subscribeOn) {
		this.subscribeOn = subscribeOn;
	}
}
