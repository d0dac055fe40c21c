/*
 * Holds jobs by key and executes those marked finished when processAll runs; jobs passed to submit
 * are queued for removal, which processAll schedules on a background thread. All public methods
 * and the removal block lock the queue itself, so they never interleave.
 */
package app.task.queue;

import app.callback.Action2;
import app.callback.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class JobQueue implements JobSink
{
	public boolean running = false;
	public HashMap<String, Job> jobsByKey;
	public ArrayList<Job> pending;

	public JobQueue()
	{
		jobsByKey = new HashMap<>();
		pending = new ArrayList<>();
	}

	private void removeFinished() {
		ThreadUtils.runOnSchedulers(new Action2() {
			@Override
			public void run() {
				synchronized (JobQueue.this) {
				ArrayList<Job> copy = new ArrayList<>(pending);
				int size = copy.size();

				for (int i = 0; i < size; i++) {
					running = true;
					jobsByKey.remove(copy.get(i).getKey());
				}

				running = false;
				pending.removeAll(copy);
				}
			}
		}, ThreadUtils.Scheduler.NEW_THREAD, ThreadUtils.Scheduler.NONE);
	}

	/**
	 * A job with an existing key replaces the old entry; started as true marks it finished at
	 * once, so the next processAll executes it.
	 */
	public synchronized void addJob(Job job, boolean started)
	{
		job.setOwner(this);
		jobsByKey.put(job.getKey(), job);
		if(started) job.finish();
	}

	public synchronized void removeJob(String targetKey)
	{
		jobsByKey.remove(targetKey);
	}

	@Override
	public synchronized void submit(Job job) {
		pending.add(job);
	}

	/**
	 * Submitted jobs leave the map only when the scheduled removal runs, so a processAll before
	 * then executes them again if they are still finished.
	 */
	public synchronized void processAll() {
		Iterator<Job> iterator = jobsByKey.values().iterator();

		while(iterator.hasNext() && !running) {
			Job value = iterator.next();
			if(value != null && value.isFinished()) value.execute();
		}

		if(pending.size() > 0)
			removeFinished();
	}
}
