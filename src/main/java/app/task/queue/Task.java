/*
 * Unit of work with separate execute and finish steps.
 */
package app.task.queue;

public interface Task
{
	void execute();
	void finish();
}
