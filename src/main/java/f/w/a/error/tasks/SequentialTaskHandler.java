package f.w.a.error.tasks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.task.CompletionListener;
import app.task.Task;

import java.util.Iterator;
import java.util.Set;

/**
 * The message handler in charge of starting the sequential executor.
 * Starts running the first task then when it ends runs the second and so on.
 *
 * Receives messages and implements behaviour based on message "commands".
 *
 * */
public class SequentialTaskHandler extends Handler implements CompletionListener {

    /**
     * Session id from the MSG_START message, passed back to the callback when all tasks finish.
     */
    public int sessionId;

    /**
     * Tasks to be executed in order.
     * Handler runs a task and then traverses the set.
     * Task ends with a return callback.
     * */
    public Set<Task> tasks;

    /**
     * Iterator over the tasks still to be run.
     * */
    public Iterator<Task> taskIterator;

    public ResultCallback callback;

    public Context context;

    public ServiceConnectionRegistry registry;

    public boolean running = false;

    public static final int MSG_START = 0;

    public static final int MSG_FINISH = 1;

    /**
     * Sequential tasks, runs one after the other
     * */
    public SequentialTaskHandler(Looper looper, Set<Task> tasks, ResultCallback callback, Context context) {
        super(looper);

        this.tasks   = tasks;
        this.callback = callback;
        this.context = context;
        registry = new ServiceConnectionRegistry();
    }

    /**
     * Retrieve next in the queue, set listener and start task.
     * */
    public void runNext() {
        if(taskIterator.hasNext()) {
            Task next = taskIterator.next();
            next.setCallback(registry);
            next.setListener(this);
            next.start();
        }
        else {
            // End of chain, unbinding previously connections, completing operations
            registry.unbindAll(context);
            callback.onResult(sessionId);
            running = false;
        }
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Handles message for starting sequential tasks or finish them in the callback.
     * */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // The command travels in arg2 because arg1 carries the session id.
        switch(msg.arg2) {
            case MSG_START:
                sessionId = msg.arg1;
                // Start running next->next in chain
                taskIterator = tasks.iterator();
                running = true;
                runNext();
                break;
            case MSG_FINISH:
                runNext();
                break;
            default:
        }
    }

    /**
     * Posts a message to the related looper to run the next task
     * */
    @Override
    public void onFinish() {
        Message msg = obtainMessage();
        msg.arg2 = MSG_FINISH;
        sendMessage(msg);
    }
}
