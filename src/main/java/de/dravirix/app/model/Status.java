package de.dravirix.app.model;

/** The status of a server response: code 0 is success, any other code says what went wrong. */
public class Status {

    /**
     * A JSON status without a code keeps 0 and so counts as success.
     */
    private int code;
    private String errorMsg;

    public int getCode() {
        return code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        return "Status{code=" + code + ", errorMsg=" + errorMsg + "}";
    }
}
