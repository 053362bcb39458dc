/*
 * Runs ArgJobRunnable case 10 as an inline listener on an inner future, completes that future with
 * "done", and returns the worker's r for inspection. With q false, r ends holding "done". With q
 * true, r ends holding a RetryResult.
 */
package androidx.appcompat.widget;

import static org.junit.Assert.*;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import futures.ListenableResult;

import org.junit.Test;

import workresult.RetryResult;

/** ArgJobRunnable case 10: the delegate's finished future completes the constraint-tracking worker. */
public class WorkerListenerTest {
    static ListenableResult finish(boolean constraintsUnmet) {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker(null, null) {
            @Override
            public ListenableResult startWork() {
                return r;
            }
        };
        // Set before the inner future completes, because the listener runs during i("done").
        worker.q = constraintsUnmet;
        ListenableResult inner = new ListenableResult();
        // Runnable::run makes the listener run inside i("done") on this thread, so r is settled
        // when finish returns.
        inner.addListener(new ArgJobRunnable(worker, 10, inner), Runnable::run);
        inner.i("done");
        return worker.r;
    }

    @Test
    public void delegateOutcomePassesOnUnlessConstraintsWentUnmet() {
        assertEquals("done", finish(false).value);
        assertTrue(finish(true).value instanceof RetryResult);
    }
}
