/*
 * Keyed Task whose finished flag, set by finish, marks it for execution by JobQueue.processAll;
 * owner is set to the queue that registers it.
 */
package app.task.queue;

public abstract class Job implements Task
{
	public String key;
	public JobSink owner;
	public boolean finished = false;

	@Override
	public void finish() {
		this.finished = true;
	}

	public String getKey() {
		return key;
	}

	public boolean isFinished() {
		return finished;
	}

	public void setOwner(JobSink owner) {
		this.owner = owner;
	}
}
