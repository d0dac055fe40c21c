/*
 * Pairs a BatchTask with its id and a timestamp, for TaskProcessor.prepareTaskWithEntry.
 */
package app.gl.capture;

public class QueuedTask {
	public BatchTask task;
	public int taskId;
	public long timestamp;

	public QueuedTask(BatchTask task, int taskId, long timestamp) {
		this.task = task;
		this.taskId = taskId;
		this.timestamp = timestamp;
	}
}
