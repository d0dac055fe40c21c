package app.task2;

public final class TaskStateMap {

    // Maps TaskState ordinals to switch case indices
    public static final int[] $SwitchMap$app$task2$TaskState = new int[TaskState.values().length];

    static {
        // Only Done and Ready get case indices; every other state stays 0.
        $SwitchMap$app$task2$TaskState[TaskState.Done.ordinal()] = 1;
        $SwitchMap$app$task2$TaskState[TaskState.Ready.ordinal()] = 2;
    }
}
