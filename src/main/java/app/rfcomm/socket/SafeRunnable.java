/*
 * Runnable base that runs execute() and prints, rather than propagates, any Exception it throws.
 */
package app.rfcomm.socket;

public abstract class SafeRunnable implements Runnable {
    @Override
    public void run() {
        try {
            execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract void execute();
}
