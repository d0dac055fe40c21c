/*
 * Wraps one integer progress value with a private getter.
 */
package app.wifi;

public class Progress {
    public int progress;

    private int getProgress() { return this.progress; }
}
