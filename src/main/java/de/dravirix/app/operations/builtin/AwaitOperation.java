package de.dravirix.app.operations.builtin;

import de.dravirix.app.operations.OperationName;

/**
 * Script operation "await": waits for the values of its first argument's Flowable; its
 * subscription ends with the screen that runs it (ComponentContentActivity.addSubscription).
 */
@OperationName("await")
public class AwaitOperation extends AbstractAwaitOperation {

    @Override
    protected boolean addSubscriptionToContext() {
        // True: the subscription is bound to the running screen and is disposed of with it.
        return true;
    }
}
