/*
 * Lets a listener hear at most one outcome, by guarding it with a flag that complete sets before
 * calling it.
 */
package app.tasks;

/**
 * One attempt that waits for a single answer: the first call to complete decides it, and later
 * calls are ignored.
 */
public class PendingTask {

    public interface Listener {
        void onComplete(boolean success);
    }

    public final Listener listener;
    public boolean completed = false;

    public PendingTask(Listener listener) {
        this.listener = listener;
    }

    public final void complete(boolean success) {
        if (completed) {
            return;
        }
        // Set before the listener runs, so a complete call made from inside the listener is also
        // ignored.
        completed = true;
        listener.onComplete(success);
    }
}
