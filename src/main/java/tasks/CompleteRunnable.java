/*
 * Runnable posted by a ListenerDispatcher when a watched task was canceled; it reads the
 * dispatcher's listener under the dispatcher's lock and cancels the TaskForwarder's task.
 */
package tasks;

public final class CompleteRunnable implements Runnable {
    public final ListenerDispatcher handler;

    public CompleteRunnable(ListenerDispatcher listenerDispatcher) {
        handler = listenerDispatcher;
    }

    @Override
    public final void run() {
        ListenerDispatcher dispatcher = handler;
        synchronized (dispatcher.lock) {
            OnCompleteHandler onCompleteHandler = (OnCompleteHandler) dispatcher.listener;
            // Passes the cancellation on to the forwarder's task.
            if (onCompleteHandler != null) {
                ((TaskForwarder) onCompleteHandler).tasky.setCanceled();
            }
        }
    }
}
