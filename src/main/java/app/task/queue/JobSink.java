/*
 * Receives jobs through submit; JobQueue queues them for removal.
 */
package app.task.queue;

public interface JobSink {
	void submit(Job job);
}
