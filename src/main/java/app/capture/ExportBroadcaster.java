/*
 * Sends export lifecycle broadcasts (cancel, error, finish, progress, size change), each carrying
 * a task id and limited to receivers in the sender's own package. Cancel, error and finish are
 * terminal: they share the finished flag under this object's lock, so only the first of them to
 * run is sent and later calls return at once. Progress and size broadcasts ignore finished and
 * only need a non-null context. Subclasses do the real work in run and call super.run() first,
 * which only marks the task as running.
 */
package app.capture;

import android.content.Context;
import android.content.Intent;

public abstract class ExportBroadcaster implements TaskHandle, Runnable {

    /**
     * Sender for every broadcast and the source of the package name that scopes it; while null, no
     * intent is sent.
     */
    public Context context;
    /**
     * Set by the first terminal broadcast and read under this object's lock, so at most one of
     * cancel, error or finish goes out per task.
     */
    public boolean finished;
    /**
     * Set to true by run and never cleared in this class; isRunning reports it.
     */
    public boolean running;

    @Override
    public boolean isRunning() {
        return running;
    }

    /**
     * Terminal broadcast. If context is null, nothing is sent, but finished is still set, so no
     * later error or finish broadcast can follow.
     */
    public void broadcastCancel(String id) {
        synchronized (this) {
            if (finished) {
                return;
            }
            Intent intent = new Intent();
            intent.setAction("com.melsatra.insta360.export.CANCEL");
            intent.putExtra("id", id);
            if (context != null) {
                // Restricting the intent to this package keeps the broadcast inside the app.
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
            }
            finished = true;
        }
    }

    /**
     * Terminal broadcast that carries the caller's error code in the "error" extra; it is skipped
     * if another terminal broadcast already ran.
     */
    public void broadcastError(String id, int error) {
        synchronized (this) {
            if (finished) {
                return;
            }
            Intent intent = new Intent();
            intent.setAction("com.melsatra.insta360.export.ERROR");
            intent.putExtra("id", id);
            intent.putExtra("error", error);
            if (context != null) {
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
            }
            finished = true;
        }
    }

    public void broadcastFinish(String id) {
        synchronized (this) {
            if (finished) {
                return;
            }
            Intent intent = new Intent();
            intent.setAction("com.melsatra.insta360.export.FINISH");
            intent.putExtra("id", id);
            if (context != null) {
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
            }
            finished = true;
        }
    }

    /**
     * Not gated by finished, so a progress update that arrives after finish or cancel is still
     * sent.
     */
    public void broadcastProgress(String id, float percent) {
        synchronized (this) {
            if (context == null) {
                return;
            }
            Intent intent = new Intent();
            intent.setAction("com.melsatra.insta360.export.PROGRESS");
            intent.putExtra("id", id);
            intent.putExtra("progress", percent);
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
    }

    /**
     * Sends the output path and its current size in bytes, for example 1048576 for a 1 MiB partial
     * file; like progress, it is not gated by finished.
     */
    public void broadcastSizeChanged(String id, String outputPath, long sizeTemp) {
        synchronized (this) {
            if (context == null) {
                return;
            }
            Intent intent = new Intent();
            intent.setAction("com.melsatra.insta360.export.SIZECHANGED");
            intent.putExtra("id", id);
            intent.putExtra("file", outputPath);
            intent.putExtra("file_size", sizeTemp);
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
    }

    @Override
    public void run() {
        running = true;
    }
}
