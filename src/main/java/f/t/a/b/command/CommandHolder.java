/*
 * Declares CommandHolder, an empty final class that cannot be subclassed.
 */
package f.t.a.b.command;

public final class CommandHolder {
}
