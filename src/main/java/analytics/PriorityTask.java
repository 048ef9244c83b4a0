/*
 * Wraps a callable or runnable as a FutureTask that a priority queue can order. Each task takes a
 * sequence number from the executor's shared counter at construction. compareTo puts priority
 * tasks first and then orders by that number, so tasks of equal priority run in creation order.
 * Failures from the wrapped work are logged with the task's label before they are recorded.
 */
package analytics;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PriorityTask<V> extends FutureTask<V> implements Comparable {
    public final MeasurementExecutor owner;
    public final long index;
    public final String label;
    public final boolean priority;

    public PriorityTask(MeasurementExecutor measurementExecutor, Callable callable, boolean priority) {
        super(callable);
        this.owner = measurementExecutor;
        long nextIndex = MeasurementExecutor.TASK_INDEX.getAndIncrement();
        this.index = nextIndex;
        this.label = "Task exception on worker thread";
        this.priority = priority;
        // getAndIncrement returns Long.MAX_VALUE only once before the counter wraps to negative
        // values, so this logs at that point.
        if (nextIndex == Long.MAX_VALUE) {
            measurementExecutor.logger().error.log("Tasks index overflow");
        }
    }

    @Override
    public final int compareTo(Object obj) {
        PriorityTask other = (PriorityTask) obj;
        boolean otherPriority = other.priority;
        boolean ownPriority = this.priority;
        if (ownPriority != otherPriority) {
            // Example: a priority task compared with a non-priority one returns -1, so it sorts
            // first whatever its index.
            return ownPriority ? -1 : 1;
        }
        long ownIndex = this.index;
        long otherIndex = other.index;
        if (ownIndex < otherIndex) {
            return -1;
        }
        if (ownIndex > otherIndex) {
            return 1;
        }
        // Reached when both sides carry one index, as when a task is compared with itself; they
        // are treated as equal.
        this.owner.logger().warn.logWithArg("Two tasks share the same index. index", Long.valueOf(ownIndex));
        return 0;
    }

    @Override
    public final void setException(Throwable error) {
        this.owner.logger().error.logWithArg(this.label, error);
        super.setException(error);
    }

    public PriorityTask(MeasurementExecutor measurementExecutor, Runnable runnable, boolean priority, String label) {
        // The future's result is null because a runnable yields no value.
        super(runnable, null);
        this.owner = measurementExecutor;
        this.index = MeasurementExecutor.TASK_INDEX.getAndIncrement();
        this.label = label;
        this.priority = priority;
        if (index == Long.MAX_VALUE) {
            measurementExecutor.logger().error.log("Tasks index overflow");
        }
    }
}
