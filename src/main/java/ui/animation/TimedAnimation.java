/*
 * Plays a list of Animation2 objects on one background thread, updating each with a progress from
 * 0 to 1 about every 16 ms. Progress comes from the ProgressSource when one is set, otherwise from
 * elapsed wall-clock time over mDuration milliseconds. startAfter stops any running task and
 * queues a new AnimationTask on the single-thread executor, so the new task starts only after the
 * old one leaves its loop. The listener gets onStart, onProgress just before each update, and
 * onEnd with whether the run was cancelled.
 */
package ui.animation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

public class TimedAnimation {

	/** the listener */
	public AnimationListener mListener;

	/** Executor to run animations */
	public final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

	/** Task to be executed in another thread */
	public AnimationTask mTask;

	/** duration of the animation */
	public long mDuration;

	/** time progress source */
	public ProgressSource mProgressSource;

	/** set of animations to be played during this time animaiton */
	public List<Animation2> mAnimations = new ArrayList<Animation2>();

	public interface ProgressSource {
		double getProgress();
	}

	public TimedAnimation(long duration) {
		mDuration = duration;
	}

	/**
	 * The progress is passed as each animation's time, so RangedAnimation spans here are in
	 * progress units from 0 to 1.
	 */
	public void update(double fraction) {
		synchronized (mAnimations) {
			for (Animation2 animation : mAnimations)
				animation.update(fraction);
		}
	}

	public AnimationListener getListener() {
		return mListener;
	}

	/**
	 * @return the mDuration
	 */
	public long getDuration() {
		return mDuration;
	}

	public void start() {
		startRepeat(1);
	}

	public void stop() {
		// Only sets the flag; the task stops at its next check, within one 16 ms sleep.
		if (mTask != null) mTask.cancel();
	}

	public void stopAndWait() {
		if (mTask != null) mTask.cancelAndWait();
	}

	public void setListener(AnimationListener listener) {
		mListener = listener;
	}

	public void setProgressSource(ProgressSource progressSource) {
		mProgressSource = progressSource;
	}

	public interface AnimationListener {
		void onStart(TimedAnimation timedAnimation);

		void onProgress(TimedAnimation timedAnimation, double progress);

		void onEnd(TimedAnimation timedAnimation, boolean isCanceled);
	}

	public class AnimationTask implements Runnable {
		public long mLastTime;
		public int mRepeatCount;
		public boolean mCancelled;
		public Semaphore mDone = new Semaphore(0);
		public long mDelay;

		public AnimationTask(int repeatCount, long delay) {
			this.mRepeatCount = repeatCount;
			this.mDelay = delay;
		}

		public void cancel() {
			mCancelled = true;
		}

		/**
		 * Releases right after acquiring so that later waiters, or a second call, also return.
		 */
		public void cancelAndWait() {
			mCancelled = true;
			try {
				mDone.acquire();
				mDone.release();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		public void run() {
			try {
				Thread.sleep(mDelay);

				if (mListener != null) mListener.onStart(TimedAnimation.this);
				// A count of -1 repeats until cancelled; 0 runs no pass but still calls onStart
				// and onEnd.
				while (mRepeatCount > 0 || mRepeatCount == -1) {
					if (mRepeatCount > 0) mRepeatCount--;

					mLastTime = System.currentTimeMillis();
					if (mCancelled) break;

					// The loop ends on elapsed time even with a ProgressSource, and may exit
					// before a frame with progress exactly 1.
					while (System.currentTimeMillis() - mLastTime <= mDuration) {
						// progress of the current run, from the source or from elapsed time
						double dt;
						if (mProgressSource != null) {
							dt = mProgressSource.getProgress();
						} else {
							// For example, 500 ms elapsed of 2000 gives 0.25.
							dt = (System.currentTimeMillis() - mLastTime) * 1.0f / mDuration;
						}

						// cap both ends
						if (dt > 1) dt = 1;
						if (dt < 0) dt = 0;

						// notify listener about the progress to be updated
						if (!mCancelled) {
							if (mListener != null) mListener.onProgress(TimedAnimation.this, dt);
							update(dt);
							Thread.sleep(16);
						} else break;
					}
					if (mCancelled) break;
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			} finally {
				// Released in finally so cancelAndWait returns even when the thread is
				// interrupted.
				mDone.release();
				if (mListener != null) mListener.onEnd(TimedAnimation.this, mCancelled);
			}
		}

	}

	public void addAnimation(Animation2 animation) {
		synchronized (mAnimations) {
			mAnimations.add(animation);
		}
	}

	public void setAnimations(List<Animation2> animations) {
		synchronized (mAnimations) {
			// The given list itself replaces the current one and is used from then on.
			mAnimations = animations;
		}
	}

	public void clearAnimations() {
		synchronized (mAnimations) {
			mAnimations.clear();
		}
	}

	public void startRepeat(int count) {
		startAfter(count, 0);
	}

	public void startAfter(int count, long delay) {
		stop();
		mTask = new AnimationTask(count, delay);
		mExecutor.execute(mTask);
	}
}
