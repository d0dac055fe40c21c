/*
 * Wraps one integer priority that has a public getter and a private setter.
 */
package app.bluetooth;

public class Priority {
    public int priority;

    private void setPriority(int v) { this.priority = v; }
    public int getPriority() { return this.priority; }

}
