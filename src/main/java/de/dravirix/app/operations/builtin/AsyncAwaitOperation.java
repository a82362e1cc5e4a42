package de.dravirix.app.operations.builtin;

import de.dravirix.app.operations.OperationName;

/**
 * Script operation "asyncAwait": as await, but its subscription outlasts a recreation of the
 * screen and ends only when the screen is left (ComponentContentActivity.addClearedSubscription).
 */
@OperationName("asyncAwait")
public class AsyncAwaitOperation extends AbstractAwaitOperation {

    @Override
    protected boolean addSubscriptionToContext() {
        // False: the subscription is not bound to the screen's context, so it outlives the
        // screen's recreation.
        return false;
    }
}
