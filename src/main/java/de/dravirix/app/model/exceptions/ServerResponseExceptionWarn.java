package de.dravirix.app.model.exceptions;

import de.dravirix.app.model.Status;

/** A server response whose status reports a failure (any code but 0 and 8). */
public class ServerResponseExceptionWarn extends RuntimeException {

    private final Status status;

    public ServerResponseExceptionWarn(Status status) {
        super(status.getErrorMsg());
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
