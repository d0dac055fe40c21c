/*
 * Runs Action2, AsyncResultTask and DownloadTask work on RxJava schedulers by emitting a single
 * signal and doing the work when it arrives. Exceptions from the work are caught and reported as
 * ERROR_UNDEFINED through the task's own error path.
 */
package app.callback;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class ThreadUtils {

	public static void runOnSchedulers(Action2 action, Scheduler subscribeOn, Scheduler observeOn)
	{
		final Action2 wrapper = action;

		// The action runs inside onSuccess, on observeOn's thread; subscribeOn decides only where
		// the trigger is emitted.
		Single.just(true).subscribeOn(subscribeOn.getScheduler()).observeOn(observeOn.getScheduler()).subscribe(new SingleObserver<Boolean>() {
			@Override
			public void onSubscribe(Disposable disposable) {}

			@Override
			public void onSuccess(Boolean aBoolean) {
				// An exception from run goes to this observer's onError instead of escaping into
				// RxJava.
				try {wrapper.run();} catch (Exception e) {onError(e);}
			}

			@Override
			public void onError(Throwable e) {
				// The error report moves to the main thread, and the action's notifyError then
				// follows that action's own policy.
				Single.just(true).observeOn(Scheduler.ANDROID_THREAD.getScheduler()).subscribe(new SingleObserver<Boolean>() {
					@Override
					public void onSubscribe(Disposable disposable) {}

					@Override
					public void onSuccess(Boolean aBoolean) {
						action.notifyError(ErrorCode.ERROR_UNDEFINED);
						// The original exception's stack trace is printed after the callback has
						// been told.
						try {throw e;} catch (Throwable throwable) {throwable.printStackTrace();}
					}

					@Override
					public void onError(Throwable e) {}
				});
			}
		});
	}

	public static void runAsync(final AsyncResultTask task)
	{
		io.reactivex.Completable.fromAction(new io.reactivex.functions.Action() {
			@Override
			public void run() throws Exception {
				task.run();
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.CompletableObserver() {
			@Override
			public void onSubscribe(Disposable d) {

			}

			@Override
			public void onComplete() {
				task.complete();
			}

			@Override
			public void onError(Throwable e) {
				// Recording the error first makes deliverError pass ERROR_UNDEFINED even if run
				// had stored another code.
				task.onError(ErrorCode.ERROR_UNDEFINED);
				task.deliverError();
			}
		});
	}

	public static void runAsyncVoid(final DownloadTask task)
	{
		io.reactivex.Completable.fromAction(new io.reactivex.functions.Action() {
			@Override
			public void run() throws Exception {
				task.run();
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.CompletableObserver() {
			@Override
			public void onSubscribe(Disposable d) {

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

	/**
	 * NONE maps to RxJava's single shared background thread, not the caller's thread; NEW_THREAD
	 * starts a fresh thread each time; ANDROID_THREAD is the main thread.
	 */
	public enum Scheduler {
		NONE(Schedulers.single()),
		NEW_THREAD(Schedulers.newThread()),
		ANDROID_THREAD(AndroidSchedulers.mainThread());

		public final io.reactivex.Scheduler scheduler;

		Scheduler(io.reactivex.Scheduler scheduler) {
			this.scheduler = scheduler;
		}

		public io.reactivex.Scheduler getScheduler() {
			return scheduler;
		}
	}
}
