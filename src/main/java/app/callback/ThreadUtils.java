package app.callback;

import m.d.e1.b_2;
import m.d.j0;
import m.d.k0;
import m.d.n0;
import m.d.s0.d.a_2;
import m.d.u0.c_2;

/**
 * Runs actions on the Scheduler values chosen by the caller.
 */
public class ThreadUtils {

	/**
	 * Emits a single value and runs the action in onSuccess. An exception becomes ERROR_UNDEFINED
	 * through notifyError on ANDROID_THREAD, and is then printed.
	 */
	public static void runOnSchedulers(Action2 action, Scheduler subscribeOn, Scheduler observeOn)
	{
		final Action2 wrapper = action;

		k0.c(true).b(subscribeOn.getScheduler()).a(observeOn.getScheduler()).a(new n0<Boolean>() {
			@Override
			public void onSubscribe(c_2 disposable) {}

			@Override
			public void onSuccess(Boolean aBoolean) {
				try {wrapper.run();} catch (Exception e) {onError(e);}
			}

			@Override
			public void onError(Throwable e) {
				k0.c(true).a(Scheduler.ANDROID_THREAD.getScheduler()).a(new n0<Boolean>() {
					@Override
					public void onSubscribe(c_2 disposable) {}

					@Override
					public void onSuccess(Boolean aBoolean) {
						action.notifyError(ErrorCode.ERROR_UNDEFINED);
						try {throw e;} catch (Throwable throwable) {throwable.printStackTrace();}
					}

					@Override
					public void onError(Throwable e) {}
				});
			}
		});
	}

	/**
	 * run executes on one scheduler and complete on another. Any throwable becomes ERROR_UNDEFINED
	 * and is delivered through the callback.
	 */
	public static void runAsync(final AsyncResultTask task)
	{
		m.d.c_2.g(new m.d.x0.a_2() {
			@Override
			public void run() throws Exception {
				task.run();
			}
		}).b(b_2.b()).a(a_2.a()).a(new m.d.f_2() {
			@Override
			public void onSubscribe(c_2 d) {

			}

			@Override
			public void onComplete() {
				task.complete();
			}

			@Override
			public void onError(Throwable e) {
				task.onError(ErrorCode.ERROR_UNDEFINED);
				task.deliverError();
			}
		});
	}

	/**
	 * Same flow as runAsync, but it finishes through notifyResult or notifyError.
	 */
	public static void runAsyncVoid(final DownloadTask task)
	{
		m.d.c_2.g(new m.d.x0.a_2() {
			@Override
			public void run() throws Exception {
				task.run();
			}
		}).b(b_2.b()).a(a_2.a()).a(new m.d.f_2() {
			@Override
			public void onSubscribe(c_2 d) {

			}

			@Override
			public void onComplete() {
				task.notifyResult();
			}

			@Override
			public void onError(Throwable e) {
				task.onError(ErrorCode.ERROR_UNDEFINED);
				task.notifyError();
			}
		});
	}

	public enum Scheduler {
		NONE(b_2.e()),
		NEW_THREAD(b_2.c()),
		ANDROID_THREAD(a_2.a());

		public final j0 scheduler;

		Scheduler(j0 scheduler) {
			this.scheduler = scheduler;
		}

		public j0 getScheduler() {
			return scheduler;
		}
	}
}
