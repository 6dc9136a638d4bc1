/*
 * Runnable that reports the stored result's error to the listener held by a TaskClient.
 */
package unnamed;

public final class FailureNotifier implements Runnable {

    public final TaskClient listenerRef;
    public final Task3 result;

    public FailureNotifier(TaskClient listenerRef, Task3 result) {
        this.listenerRef = listenerRef;
        this.result = result;
    }

    @Override
    public final void run() {
        // The null check and the onFailure call run in one critical section on TaskClient's lock.
        synchronized (TaskClient.getLock(listenerRef)) {
            if (TaskClient.getListener(listenerRef) == null) return;
            TaskClient.getListener(listenerRef).onFailure(result.getError());
        }
    }

}
