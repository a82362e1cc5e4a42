package de.dravirix.app.model.exceptions;

import de.dravirix.app.model.Status;
import de.dravirix.app.utils.CallbackFunctionalInterface;

/** A server response whose status reports a failure (any code but 0 and 8). */
public class ServerResponseExceptionWarn extends RuntimeException {

    private final Status status;

    /** What a retry of a repeatable error (code 2) runs instead of the whole request; none is given in the build yet. */
    private CallbackFunctionalInterface retryAction;

    public ServerResponseExceptionWarn(Status status) {
        // The server's error text becomes the exception message; a null status fails here with a
        // NullPointerException.
        super(status.getErrorMsg());
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }

    public CallbackFunctionalInterface getRetryAction() {
        return retryAction;
    }
}
