package de.dravirix.app.model.exceptions;

import de.dravirix.app.model.Status;

/** A server response whose status sends the app elsewhere (code 8). */
public class ServerResponseRedirectException extends RuntimeException {

    private final Status status;

    public ServerResponseRedirectException(Status status) {
        // The server's error text becomes the message; a null status throws here.
        super(status.getErrorMsg());
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
