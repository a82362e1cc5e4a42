package de.dravirix.app.model;

/**
 * A server response as it comes: {"status": {"code": ..., "errorMsg": ...}, "data": ...}, the data
 * as the JSON gives it (a map, a list, a text, a number or a flag).
 */
public class DataResponse {

    private Status status;
    /**
     * Gson fills an Object field with maps, lists, texts, Booleans, or numbers that are always
     * Double.
     */
    private Object data;

    /** Whether the server answered with success (code 0, or no status). */
    public boolean isOk() {
        return status == null || status.getCode() == 0;
    }

    public Status getStatus() {
        return status;
    }

    public Object getData() {
        return data;
    }
}
