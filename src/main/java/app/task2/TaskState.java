/*
 * Two task states declared as Ready then Done, so Ready has ordinal 0.
 */
package app.task2;

/**
 * States of a task; TaskStateMap gives Done and Ready their switch cases.
 */
public enum TaskState {
    Ready,
    Done
}
