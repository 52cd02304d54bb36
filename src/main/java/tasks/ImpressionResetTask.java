/*
 * Background task that clears the owning ImpressionStore's lastPayload, so the next update task
 * treats its payload as new and delivers it.
 */
package tasks;

import impression.ImpressionStore;

public final class ImpressionResetTask extends TrackingTask {
    public ImpressionResetTask(TaskOwner owner) {
        super(owner);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        ((ImpressionStore) this.owner).lastPayload = null;
        return null;
    }
}
