package de.dravirix.app.services.result;

/** The outcome of a call to a service's server: CODE_OK, or CODE_ERROR when it failed. */
public class ServiceResult {

    public static final int CODE_OK = 0;
    public static final int CODE_ERROR = 1;

    /**
     * The code is final, so a result never changes once made.
     */
    private final int code;

    public ServiceResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
