package de.dravirix.app.scripting.parser;

/** A script that cannot be parsed or run: a syntax error, an unknown name, a wrong argument. */
public class ScriptingException extends Exception {

    public ScriptingException(String message) {
        super(message);
    }

    /**
     * Keeps the cause, as OperationRegistry does when an operation cannot be made.
     */
    public ScriptingException(String message, Throwable cause) {
        super(message, cause);
    }
}
